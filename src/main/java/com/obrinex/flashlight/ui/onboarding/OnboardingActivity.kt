/*
 * Runs the onboarding screen: a ViewPager2 of four layout pages with swiping turned off, where the
 * selected page sets the title and subtitle of the Christmas overlay. Tapping imgSwitch slides
 * that overlay in and loads the Christmas background into page 0. Tapping the overlay, the skip
 * button or back leaves onboarding, either to MainActivity or to the paywall. The lottieSnow
 * animation is paused and resumed along with the activity.
 */
package com.obrinex.flashlight.ui.onboarding

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.obrinex.flashlight.R
import com.obrinex.flashlight.base.BaseActivity
import com.obrinex.flashlight.databinding.ActivityOnboardingBinding
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ui.main.openPaywall
import com.obrinex.flashlight.ultil.Constant

class OnboardingActivity : BaseActivity<ActivityOnboardingBinding>() {
    private var adapter: ViewPagerAdapter? = null
    companion object {
        const val INITIAL_PAGE = 0 // Trang đầu tiên
    }
    private var pageIndex = INITIAL_PAGE
    override fun getLayoutRes(): Int = R.layout.activity_onboarding

    override fun initView() {

    }

    override fun initData() {
        analyticsManager.logEvent("OnboardingScr1_Show")
        // Each PageData layout also serves as the view type in ViewPagerAdapter, so these four
        // entries give four distinct page layouts.
        val pages = listOf(
            PageData(R.layout.layout_onboarding_1),
            PageData(R.layout.layout_onboarding_2),
            PageData(R.layout.layout_onboarding_3),
            PageData(R.layout.layout_onboarding_4)
        )

        // onPageSelected indexes listTitle and listDescription by page position, so each array
        // must have at least as many entries as pages (four here), or an out-of-bounds error is
        // thrown.
        val listTitle = arrayOf(
            getString(R.string.welcomeBright),
            getString(R.string.new_christmas_mode),
            getString(R.string.easy_to_control),
            getString(R.string.trusted_by_millions)
        )

        val listDescription = arrayOf(
            getString(R.string.light_up_your_darkest_moment),
            getString(R.string.try_the_new_twinkle),
            getString(R.string.easy_customize_your_flash),
            getString(R.string.light_up_your_darkest_moment),
        )
        // ViewPager2 keeps its pages in an internal RecyclerView, which is its first child. The
        // adapter keeps that view so showLastPage can later find page holders through it.
        val recyclerView = mBinding.viewPager.getChildAt(0) as RecyclerView
        adapter = ViewPagerAdapter(this, pages, recyclerView)
        // With a limit of 2, pages up to two away from the current one stay laid out and bound.
        // While on page 0, that covers pages 0 to 2.
        mBinding.viewPager.offscreenPageLimit = 2
        // Disable ViewPager2 swipe gesture using setUserInputEnabled(false)
        mBinding.viewPager.isUserInputEnabled = false
        mBinding.viewPager.adapter = adapter
        mBinding.viewPager.setPageTransformer(ZoomOutPageTransformer())
        // Chuyển đến trang chỉ định sau khi adapter được cập nhật
        mBinding.viewPager.post {
            mBinding.viewPager.setCurrentItem(INITIAL_PAGE, false)
        }
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // position indexes both arrays directly. With swiping off, the position changes
                // only through setCurrentItem.
                mBinding.layoutChristmas.titleText.text = listTitle[position]
                mBinding.layoutChristmas.subtitleText.text = listDescription[position]
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        mBinding.imgSwitch.setOnClickListener {
            showLastPage()
        }
        // Tapping anywhere on the revealed overlay ends onboarding the same way as the skip button
        // and back.
        mBinding.layoutChristmas.root.setOnClickListener {
            finishOnboarding()
        }

        mBinding.skipButton.setOnClickListener {
            finishOnboarding()
        }
        // The scale animation runs on imgSwitch until showLastPage clears it.
        mBinding.imgSwitch.startAnimation(
            AnimationUtils.loadAnimation(
                this,
                R.anim.scale
            )
        )
    }

    override fun listener() {

    }

    override fun observeViewModel() {

    }

    /**
     * Back never steps to a previous page. It leaves onboarding by the same route as skip.
     */
    override fun onBackPressed() {
        finishOnboarding()
    }

    /**
     * Purchased users go straight to MainActivity, and everyone else goes to the paywall opened
     * with Constant.SPLASH_SCREEN. The activity finishes in both cases, so back cannot return to
     * onboarding.
     */
    fun finishOnboarding() {
        if (isPurchase()) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            openPaywall(true, false, Constant.SPLASH_SCREEN, 10)
        }
        finish()
    }

    override fun onDestroy() {
        mBinding.lottieSnow.pauseAnimation()
        super.onDestroy()
    }

    override fun onPause() {
        mBinding.lottieSnow.pauseAnimation()
        super.onPause()
    }

    override fun onResume() {
        mBinding.lottieSnow.resumeAnimation()
        super.onResume()
    }

    /**
     * Hides the tap prompt, slides the overlay in, then swaps the background on page 0. Only the
     * page steps are skipped when the adapter or the page 0 holder is unavailable.
     */
    fun showLastPage() {
        mBinding.imgSwitch.clearAnimation()
        mBinding.imgSwitch.visibility = View.GONE
        mBinding.txtPress.visibility = View.GONE
        val slide = Slide(Gravity.BOTTOM).apply {
            duration = 1000 // Thời gian hiệu ứng
            addTarget(mBinding.layoutChristmas.root)
        }
        // beginDelayedTransition must be called before the visibility change so the Slide records
        // the hidden starting state. The overlay then rises from the bottom over 1000 ms.
        TransitionManager.beginDelayedTransition(mBinding.rootLayout, slide)
        mBinding.layoutChristmas.root.visibility = View.VISIBLE
        // findViewHolderForAdapterPosition returns null when page 0 is not currently laid out. In
        // that case the overlay still appears, but the background and flashlight stay unchanged.
        val pagerAdapter = adapter ?: return
        // The first page holds the Christmas background
        val holder = pagerAdapter.recyclerView.findViewHolderForAdapterPosition(0) as? ViewPagerAdapter.ViewHolder ?: return
        val background = holder.backgroundImage
        // bgChristmas is only present in layouts that contain that id, so the view can be null.
        if (background != null) {
            Glide.with(pagerAdapter.context).load(R.drawable.bg_christmas_on).into(background)
            // fadeIn first drops alpha to 0, so the newly loaded image rises from invisible over
            // 1.5 s while the overlay is still sliding.
            ViewPagerAdapter.fadeIn(1500L, background)
        }
        // The flashlight image appears 200 ms after the background fade starts.
        Handler(Looper.getMainLooper()).postDelayed({
            holder.flashlightImage?.visibility = View.VISIBLE
        }, 200L)
    }
}
