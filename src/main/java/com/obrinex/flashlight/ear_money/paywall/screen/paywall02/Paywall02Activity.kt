/*
 * A paywall screen that offers a plan chosen by remote config. setupViews logs the show event and
 * builds the description with tappable terms and policy words. It also pads the close button below
 * the status bar, fades and slides the content in, and reveals the texts and continue button.
 * Finally it loads the price off the main thread. The product id must be chosen before that load
 * starts, because the load reads selectedProductId. setupListeners sends continue taps to purchase
 * and sends both the close button and back presses to closePaywall.
 */
package com.obrinex.flashlight.ear_money.paywall.screen.paywall02

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.addCallback
import com.obrinex.flashlight.R
import com.obrinex.flashlight.paywall.BasePaywallActivity
import com.obrinex.flashlight.customview.WordClickableSpan
import com.obrinex.flashlight.databinding.ActivityPaywall02Binding
import com.obrinex.flashlight.extension.launchAfterDelay
import com.obrinex.flashlight.ultil.AppUtils
import com.obrinex.flashlight.firebase.analytic.Tracking
import com.obrinex.flashlight.firebase.remote_config.RemoteConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Paywall02Activity : BasePaywallActivity<ActivityPaywall02Binding>() {

    override fun getLayoutId(): Int = R.layout.activity_paywall_02

    /**
     * This id stays in use when remote config returns no packages for "paywall2". Otherwise the
     * first package replaces it.
     */
    var selectedProductId = "week_3days_399"

    override fun setupViews() {
        Tracking.logEvent("PaywallScr_02_Show")

        val terms = getString(R.string.terms)
        val policy = getString(R.string.privacy_policies)
        val text = getString(R.string.description_iap, terms, policy)
        val ssb = SpannableString(text)

        // indexOf finds only the first occurrence of each word. The span calls need both words to
        // be present in the formatted text, since indexOf returns -1 otherwise.
        val termsStart = ssb.indexOf(terms)
        val termsEnd = termsStart + terms.length
        val policiesStart = ssb.indexOf(policy)
        val policiesEnd = policiesStart + policy.length

        val termsClickable = WordClickableSpan().apply {
            onClick = { openTermsOfUse() }
        }
        val policiesClickable = WordClickableSpan().apply {
            onClick = { openPrivacyPolicy() }
        }

        ssb.setSpan(
            termsClickable,
            termsStart,
            termsEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            policiesClickable,
            policiesStart,
            policiesEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvDescription.apply {
            setText(ssb)
            // Without LinkMovementMethod, the TextView does not pass taps to the clickable spans,
            // so the terms and policy links would not respond.
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding.imgClose.apply {
            // Only the top padding changes: it becomes the status bar height, so the icon sits
            // below the status bar.
            setPadding(paddingLeft, AppUtils.getStatusBarHeight(this@Paywall02Activity), paddingRight, paddingBottom)
        }

        // Posting waits until the scroll view has been laid out, because animateContent starts it
        // height/10 below its place. A view 2000 px tall starts 200 px lower.
        binding.scrollView.post { animateContent() }

        // The first package becomes the selection that both the price load and the continue button
        // use.
        pricePackages = RemoteConfigManager.getPricePackages("paywall2")
        if (pricePackages.isNotEmpty()) {
            selectedProductId = pricePackages[0].productId
        }

        // Coming from onboarding, the content is revealed after a short delay
        if (getFromScreen() == "OnboardingActivity") {
            // The four views stay hidden for 300 ms when arriving from onboarding. On any other
            // path they show at once.
            launchAfterDelay(300L) {
                binding.tvContent1.visibility = View.VISIBLE
                binding.tvContent2.visibility = View.VISIBLE
                binding.layoutContinue.visibility = View.VISIBLE
                binding.tvPriceDescription.visibility = View.VISIBLE
            }
        } else {
            binding.tvContent1.visibility = View.VISIBLE
            binding.tvContent2.visibility = View.VISIBLE
            binding.layoutContinue.visibility = View.VISIBLE
            binding.tvPriceDescription.visibility = View.VISIBLE
        }

        // The price lookup runs on the IO dispatcher, and fetchPricePackages switches back to the
        // main thread before touching any view.
        CoroutineScope(Dispatchers.IO).launch {
            fetchPricePackages()
        }
    }

    override fun setupListeners() {
        binding.tvContinue.setOnClickListener { purchase(selectedProductId) }
        binding.imgClose.setOnClickListener { closePaywall() }

        // The callback is enabled when added, so the back button closes the paywall through
        // closePaywall instead of the default finish.
        onBackPressedDispatcher.addCallback { closePaywall() }
    }
}
