/*
 * Runs a paywall screen with three purchase plans, a cycling list of user comments and a fixed
 * bottom sheet that holds the plan buttons and a legal text with tappable Terms and Privacy words.
 * setupViews wires everything in order: padding, the comment auto-scroll, the clickable spans, the
 * bottom sheet, an entrance path that depends on the calling screen, product ids from remote
 * config, an asynchronous product load and the click handlers. The load and click behaviour live
 * in separate action classes that each receive this activity, so they share its fields. onDestroy
 * stops the comment loop on the shared handler.
 */
package com.obrinex.flashlight.ear_money.paywall.screen.paywall05

import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.obrinex.flashlight.R
import com.obrinex.flashlight.paywall.BasePaywallActivity
import com.obrinex.flashlight.customview.WordClickableSpan
import com.obrinex.flashlight.databinding.ActivityPaywall05Binding
import com.obrinex.flashlight.ear_money.paywall.screen.paywall05.adapter.Paywall05CommentAdapter
import com.obrinex.flashlight.ear_money.paywall.screen.paywall05.adapter.PaywallComment
import com.obrinex.flashlight.extension.click
import com.obrinex.flashlight.extension.runAfterDelay
import com.obrinex.flashlight.firebase.analytic.Tracking
import com.obrinex.flashlight.firebase.remote_config.RemoteConfigManager
import com.obrinex.flashlight.ultil.AppUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.iap.model.DetailPrice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.obrinex.flashlight.ear_money.paywall.screen.paywall03.PrivacyClickListener
import com.obrinex.flashlight.ear_money.paywall.screen.paywall03.TermsClickListener

class PaywallActivity05 : BasePaywallActivity<ActivityPaywall05Binding>() {

    /**
     * Resolved on first use, inside setupViews, rather than when the activity is constructed.
     */
    val bottomSheetBehavior by lazy {
        BottomSheetBehavior.from(binding.layoutBottomSheet.bottomSheet)
    }
    var autoScrollRunnable: Runnable? = null
    /**
     * Main-thread handler that drives the comment auto-scroll; onDestroy removes the runnable from
     * this same handler.
     */
    val handler = Handler(Looper.getMainLooper())
    val defaultPlanIndex = 2

    /**
     * These defaults are overwritten in setupViews when remote config supplies at least three
     * packages.
     */
    var weekProductId = "week_3days_399"
    var yearProductId = "year_3days_999"
    var lifetimeProductId = "lifetime_new_1999"

    /**
     * Null until assigned; none of the lines in setupViews assign them.
     */
    var product1Price: DetailPrice? = null
    var product2Price: DetailPrice? = null
    var product3Price: DetailPrice? = null

    /**
     * Index of the comment last scrolled to, advanced modulo the item count.
     */
    var scrollPosition = 0
    var hasAnimated = false
    var isShowAllPlan = false
    val autoScrollHandler = Handler(Looper.getMainLooper())
    /** Pixels the feature row moves per 16 ms tick. */
    var scrollSpeed = 2

    override fun getLayoutId() = R.layout.activity_paywall_05

    override fun setupViews() {
        Tracking.logEvent("PaywallScr_05_Show")

        binding.layoutDownloads.apply {
            setPadding(paddingLeft, resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._80sdp), paddingRight, paddingBottom)
        }
        binding.imgClose.apply {
            setPadding(paddingLeft, AppUtils.getStatusBarHeight(this@PaywallActivity05), paddingRight, paddingBottom)
        }

        val comments = arrayListOf<PaywallComment>()
        comments.add(PaywallComment(getString(R.string.comment_pw_author_1), getString(R.string.comment_pw_content_1)))
        comments.add(PaywallComment(getString(R.string.comment_pw_author_2), getString(R.string.comment_pw_content_2)))
        comments.add(PaywallComment(getString(R.string.comment_pw_author_3), getString(R.string.comment_pw_content_3)))
        comments.add(PaywallComment(getString(R.string.comment_pw_author_4), getString(R.string.comment_pw_content_4)))
        comments.add(PaywallComment(getString(R.string.comment_pw_author_5), getString(R.string.comment_pw_content_5)))
        comments.add(PaywallComment(getString(R.string.comment_pw_author_6), getString(R.string.comment_pw_content_6)))
        binding.rcvComment.adapter = Paywall05CommentAdapter(this, comments)

        // Scrolls the comment list one item at a time
        autoScrollRunnable = object : Runnable {
            // With 6 comments, the first run moves from 0 to 1 and later runs go 2, 3, 4, 5, 0.
            // Each run re-posts itself 3000 ms later, even when the list is empty, so the loop
            // continues until onDestroy removes it.
            override fun run() {
                val commentCount = binding.rcvComment.adapter?.itemCount ?: 0
                if (commentCount > 0) {
                    scrollPosition = (scrollPosition + 1) % commentCount
                    binding.rcvComment.smoothScrollToPosition(scrollPosition)
                }
                handler.postDelayed(this, 3000L)
            }
        }
        // The first run is posted immediately, so the list starts scrolling toward item 1 right
        // away.
        autoScrollRunnable?.let { handler.post(it) }

        val nameTerms = getString(R.string.terms)
        val namePrivacy = getString(R.string.privacy_policies)
        val descriptionIap = getString(R.string.description_iap, nameTerms, namePrivacy)

        val spannableString = SpannableString(descriptionIap)

        // indexOf finds only the first occurrence. If the formatted text lacks the word, it
        // returns -1 and setSpan below throws.
        val startTerms = spannableString.indexOf(nameTerms)
        val endTerms = startTerms + nameTerms.length

        val startPrivacy = spannableString.indexOf(namePrivacy)
        val endPrivacy = startPrivacy + namePrivacy.length

        val termsSpan = WordClickableSpan().apply {
            onWordClickListener = TermsClickListener(this@PaywallActivity05)
        }
        val privacySpan = WordClickableSpan().apply {
            onWordClickListener = PrivacyClickListener(this@PaywallActivity05)
        }

        spannableString.setSpan(termsSpan, startTerms, endTerms, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(privacySpan, startPrivacy, endPrivacy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.layoutBottomSheet.tvDescription.apply {
            text = spannableString
            // Without LinkMovementMethod, the clickable spans would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        bottomSheetBehavior.peekHeight = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._300sdp)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.isFitToContents = true
        // With dragging disabled, the sheet stays collapsed at the 300sdp peek height; the
        // callback below does nothing.
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        binding.layoutTop.apply {
            // Posted so it runs on a later turn of the main loop, after the view has been
            // attached.
            post(ViewPostRunnable(this@PaywallActivity05, 2, this))
        }

        // When opened from the onboarding screen, these views are left to a delayed 500 ms action
        // run on layoutDownloads. From any other screen, the four views are shown at once.
        if(getFromScreen() == "OnboardingActivity") {
            binding.layoutBottomSheet.apply {
                binding.layoutDownloads.runAfterDelay(500L, BottomSheetAnimationAction(this@PaywallActivity05, this))
            }
        } else {
            binding.layoutBottomSheet.layoutOneProduct.visibility = View.VISIBLE
            binding.rcvComment.visibility = View.VISIBLE
            binding.layoutDownloads.visibility = View.VISIBLE
            binding.layoutUser.visibility = View.VISIBLE
        }

        // The "paywall5" packages replace the default ids (week, year, lifetime) when present.
        pricePackages = RemoteConfigManager.getPricePackages("paywall5")
        // Fewer than three packages keep all three defaults; entries beyond the third are ignored.
        if (pricePackages.size >= 3) {
            weekProductId = pricePackages[0].productId
            yearProductId = pricePackages[1].productId
            lifetimeProductId = pricePackages[2].productId
        }

        // Launched on a background dispatcher only after the ids above are settled. lifecycleScope
        // cancels it when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Default, block = LoadProductsCoroutine(this, null))

        binding.layoutBottomSheet.apply {
            showPlan.click(block = ShowPlanClickAction(this@PaywallActivity05))
            product1.click(block = Product1ClickAction(this@PaywallActivity05))
            product2.click(block = Product2ClickAction(this@PaywallActivity05))
            product3.click(block = Product3ClickAction(this@PaywallActivity05))
            layoutContinue.click(block = ContinueClickAction(this@PaywallActivity05))
        }
        binding.imgClose.click(block = CloseClickAction(this@PaywallActivity05))

        // The registered callback handles back presses in place of the default back behaviour.
        onBackPressedDispatcher.addCallback(onBackPressed = BackPressedAction(this@PaywallActivity05))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, the runnable would keep re-posting every 3 s and keep touching the binding
        // after destruction.
        autoScrollRunnable?.let { handler.removeCallbacks(it) }
    }
}
