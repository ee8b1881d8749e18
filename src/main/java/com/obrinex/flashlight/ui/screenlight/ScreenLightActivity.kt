/*
 * Shows a full-screen colour picker: tapping a swatch paints the root layout in that colour and
 * switches the back icon and title to a white or near-black accent. initView builds Color entries
 * from a string array resource, hands them to ScreenLightAdapter, and sets up banner and
 * interstitial ads unless the user has purchased. listener must run after initView, because it
 * dereferences the ad objects that initView creates. Backing out may first show an interstitial,
 * and the activity then finishes from that ad's dismiss or failed-show callback.
 */
package com.obrinex.flashlight.ui.screenlight

import android.content.Intent
import android.content.res.Resources
import android.graphics.PorterDuff
import android.view.View
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.DefaultItemAnimator
import com.obrinex.flashlight.R
import com.obrinex.flashlight.base.BaseActivity
import com.obrinex.flashlight.databinding.ActivityScreenLightBinding
import com.obrinex.flashlight.extension.setSafeOnClickListener
import com.obrinex.flashlight.ui.iap.IapActivity
import com.obrinex.flashlight.ultil.AppUtils
import com.obrinex.flashlight.ultil.Constant
import com.obrinex.flashlight.ultil.ads.banner.BannerAdsListener
import com.obrinex.flashlight.ultil.ads.banner.BannerAdsUtils
import com.obrinex.flashlight.ultil.ads.inter.InterstitialAdListener
import com.obrinex.flashlight.ultil.ads.inter.InterstitialAdsManager
import com.orhanobut.hawk.Hawk

class ScreenLightActivity : BaseActivity<ActivityScreenLightBinding>() {
    private lateinit var adapter: ScreenLightAdapter

    private var colors: ArrayList<Color>? = null

    private var bannerAdsUtils: BannerAdsUtils? = null

    lateinit var interstitialAdsManager: InterstitialAdsManager

    /**
     * Stays empty unless the launch intent carries a NOTIFY_CLICKED extra; the value
     * NOTIFY_SCREEN_LIGHT logs an extra event and stops the interstitial from being loaded.
     */
    private var notifyAction = ""

    override fun getLayoutRes() = R.layout.activity_screen_light

    override fun initData() {

    }

    override fun initView() {
        allow_show_open_ads = true
        intent.extras?.let {
            notifyAction = it.getString("NOTIFY_CLICKED")!!
        }

        if (notifyAction == "NOTIFY_SCREEN_LIGHT") {
            tracking("NotiBar_Screenlight_Clicked")
        }
        tracking("ScreenLightScr_Show")

        // The value handed to setMargins2 is 1.2 times the status bar height, truncated: a 24 px
        // bar gives 28.8, so 28.
        AppUtils.setMargins2(
            mBinding.layoutTop,
            (AppUtils.getStatusBarHeight(this) * 1.2).toInt(),
            0
        )
        // Entries keep the resource array's order, so a list index equals the adapter position and
        // the index passed to onColorSelected.
        colors = ArrayList()
        val arr = resources.obtainTypedArray(R.array.color_screen_light)
        val n = arr.length()
        for (i in 0 until n) {
            val id = arr.getString(i)
            colors!!.add(Color(id!!))
        }
        // The typed array is released once every string has been copied into a Color and must not
        // be read afterwards.
        arr.recycle()
        adapter = ScreenLightAdapter(this, colors!!).apply {
            listener = object : ScreenLightAdapter.ScreenLightListener {
                override fun onColorSelected(index: Int, color: String?) {
                    val hexColor = color!!
                    tracking("ScreenLightScr_Color_Clicked", "HexColorScreenLight", hexColor)
                    mBinding.rootLayout.setBackgroundColor(hexColor.toColorInt())
                    // Positions 1, 4 and 5 get a white accent and all others #121212; the adapter
                    // uses the same set for its check icon, so reordering the colour array means
                    // updating both places.
                    if (index == 1 || index == 4 || index == 5) {
                        applyAccentColor("#ffffff")
                    } else applyAccentColor("#121212")
                }
            }
        }
        mBinding.rcvScreens.apply {
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(
                SimpleDividerItem(
                    Math.round(15 * Resources.getSystem().displayMetrics.density)
                )
            )
            adapter = this@ScreenLightActivity.adapter
        }

        bannerAdsUtils = BannerAdsUtils(
            this,
            "YOUR_SCREEN_LIGHT_BANNER_AD_UNIT_ID",
            "62",
            mBinding.layoutBottom
        )
        interstitialAdsManager = InterstitialAdsManager(
            this,
            "YOUR_SCREEN_LIGHT_INTERSTITIAL_AD_UNIT_ID",
            "68"
        )

        // Purchasers get no banner area and no ad loads at all.
        if (isPurchase()) {
            mBinding.layoutBottom.visibility = View.GONE
        } else {
            // Reads a stored flag that defaults to true when nothing has been saved.
            val allowShowBanner =
                Hawk.get(Constant.ALLOW_SHOW_BANNER_SUB_SCREEN_KEY, true)
            if (allowShowBanner) {
                bannerAdsUtils?.loadAds()
            } else {
                mBinding.layoutBottom.visibility = View.GONE
            }

            if (notifyAction != "NOTIFY_SCREEN_LIGHT") {
                interstitialAdsManager.loadAds()
            }
        }
    }

    /**
     * Uses bannerAdsUtils with !! and the lateinit interstitialAdsManager, so it depends on
     * initView having assigned both.
     */
    override fun listener() {
        bannerAdsUtils!!.apply {
            setAdsListener(object : BannerAdsListener() {
                override fun onAdFailedToLoad(error: String?) {
                    super.onAdFailedToLoad(error)
                }
            })
        }
        mBinding.bannerIap.root.setSafeOnClickListener {
            val intent = Intent(this@ScreenLightActivity, IapActivity::class.java)
            intent.putExtra(Constant.MOVE_IAP_FROM_SCREEN_KEY, "ScreenLight")
            startActivity(intent)
        }
        mBinding.imgAction.setSafeOnClickListener {
            tracking("ScreenLightScr_Back_Clicked")
            onBackPressed()
        }

        // Both the dismiss and failed-to-show callbacks call finish, so the back press that
        // triggered the ad still ends up closing the screen.
        interstitialAdsManager.initDialog(this)
        interstitialAdsManager.setListener(object : InterstitialAdListener() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                finish()
            }

            override fun onAdFailedToShowFullScreenContent(error: String?) {
                super.onAdFailedToShowFullScreenContent(error)
                finish()
            }
        })
    }

    /**
     * Tints the back icon with SRC_ATOP and colours the title text with the same parsed colour.
     */
    private fun applyAccentColor(color: String) {
        mBinding.imgAction.setColorFilter(
            color.toColorInt(),
            PorterDuff.Mode.SRC_ATOP
        )
        mBinding.tvTitle.setTextColor(color.toColorInt())
    }

    override fun observeViewModel() {

    }

    /**
     * The interstitial is tried only if either ad kind is loaded and canShowInterstitial allows
     * it; otherwise the normal back behaviour runs right away.
     */
    override fun onBackPressed() {
        if (interstitialAdsManager.isLoaded || interstitialAdsManager.isEcoInterstitialLoaded) {
            if (interstitialAdsManager.canShowInterstitial()) {
                interstitialAdsManager.showInterstitial()
            } else super.onBackPressed()
        } else super.onBackPressed()
    }
}
