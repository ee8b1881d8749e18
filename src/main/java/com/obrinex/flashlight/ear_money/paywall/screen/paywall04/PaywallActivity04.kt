/*
 * Builds a paywall screen where the user chooses between two products. setupViews logs a show
 * event, animates the logo and close button, and either delays the reveal of the product and price
 * views when the user comes from onboarding or shows them at once. It loads the product IDs from
 * remote config and starts a coroutine on the IO dispatcher. It then builds the link text with the
 * terms and privacy listeners shared with paywall 03, and wires throttled click handlers.
 * selectedProductIndex, the two prices and the two IDs are public state that selectProduct reads
 * and writes.
 */
package com.obrinex.flashlight.ear_money.paywall.screen.paywall04

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.addCallback
import com.obrinex.flashlight.R
import com.obrinex.flashlight.paywall.BasePaywallActivity
import com.obrinex.flashlight.customview.WordClickableSpan
import com.obrinex.flashlight.databinding.ActivityPaywall04Binding
import com.obrinex.flashlight.extension.applyClickAnimation
import com.obrinex.flashlight.extension.resolveAccentColor
import com.obrinex.flashlight.extension.setDebouncedClickListener
import com.obrinex.flashlight.extension.setThrottledClickListener
import com.obrinex.flashlight.firebase.analytic.Tracking
import com.obrinex.flashlight.firebase.remote_config.RemoteConfigManager
import com.iap.model.DetailPrice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.obrinex.flashlight.ear_money.paywall.screen.paywall03.PrivacyClickListener
import com.obrinex.flashlight.ear_money.paywall.screen.paywall03.TermsClickListener

class PaywallActivity04 : BasePaywallActivity<ActivityPaywall04Binding>() {

    override fun getLayoutId(): Int = R.layout.activity_paywall_04

    var primaryPrice: DetailPrice? = null
    var secondaryPrice: DetailPrice? = null

    /**
     * Starts at the second product until selectProduct stores a new index.
     */
    var selectedProductIndex: Int = 1 // index of the selected product, 0 or 1
    var primaryProductId: String = "week_3days_399"
    /**
     * These defaults survive only when remote config returns no packages.
     */
    var secondaryProductId: String = "year_3days_999"

    override fun setupViews() {
        Tracking.logEvent("PaywallScr_04_Show")

        with(binding) {
            imageLumiTorch.applyClickAnimation(resolveAccentColor())
            imgClose.applyClickAnimation(resolveAccentColor())
        }

        // Delay showing buttons
        val fromOnboarding = previousActivity == "OnboardingActivity"
        // From onboarding, the product list, both price descriptions and continue are revealed
        // after 1,000 ms. From any other screen they are shown immediately.
        if (fromOnboarding) {
            // The reveal listener gets only the binding, so it works on the views and not on the
            // activity's state.
            binding.layoutProduct.setDebouncedClickListener(1_000, LayoutRevealListener04(binding))
        } else {
            binding.layoutProduct.visibility = View.VISIBLE
            binding.tvPriceDescription.visibility = View.VISIBLE
            binding.tvPriceDescription2.visibility = View.VISIBLE
            binding.layoutContinue.visibility = View.VISIBLE
        }

        // Load price packages
        pricePackages = RemoteConfigManager.getPricePackages("paywall4")
        // The first entry supplies the primary product ID and the second entry supplies the
        // secondary one.
        if (pricePackages.isNotEmpty()) {
            primaryProductId = pricePackages[0].productId
            secondaryProductId = pricePackages[1].productId
        }

        // The coroutine is launched before the link text is built, so its IO work may run
        // alongside the rest of this method.
        CoroutineScope(Dispatchers.IO).launch(block = PaywallCoroutine04(this@PaywallActivity04, null))

        // Get text from string resource and add clickable part
        val terms = getString(R.string.terms)
        val privacy = getString(R.string.privacy_policies)
        // Both link words are format arguments of description_iap, which is why indexOf can find
        // them afterwards.
        val fullText = getString(R.string.description_iap, terms, privacy)

        val spannableString = SpannableString(fullText)

        // Calculate terms position
        val termsStart = fullText.indexOf(terms)
        // End offsets are exclusive: a 5-character word at index 12 spans 12 to 17.
        val termsEnd = termsStart + terms.length

        // Calculate privacy position
        val privacyStart = fullText.indexOf(privacy)
        val privacyEnd = privacyStart + privacy.length

        // Create clickable spans with their listeners
        val clickableSpanTerms = WordClickableSpan().apply {
            onClick = TermsClickListener(this@PaywallActivity04)
        }

        val clickableSpanPrivacy = WordClickableSpan().apply {
            onClick = PrivacyClickListener(this@PaywallActivity04)
        }

        spannableString.setSpan(
            clickableSpanTerms,
            termsStart,
            termsEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            clickableSpanPrivacy,
            privacyStart,
            privacyEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Set text to TextView
        binding.tvDescription.apply {
            text = spannableString
            // Click dispatch to the spans depends on this movement method.
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding.run {
            // Each product row has its own listener object, so the two selections stay independent
            // of each other.
            product1.setThrottledClickListener(SelectFirstProductListener(this@PaywallActivity04))
            product2.setThrottledClickListener(SelectSecondProductListener(this@PaywallActivity04))
            layoutContinue.setThrottledClickListener(ContinueClickListener04(this@PaywallActivity04))

            imgClose.setThrottledClickListener(CloseClickListener04(this@PaywallActivity04))
            // The back callback intercepts the system back action in the same way as the close
            // button gets its own handler.
            onBackPressedDispatcher.addCallback(onBackPressed = BackPressedCallback04(this@PaywallActivity04))
        }
    }

}
