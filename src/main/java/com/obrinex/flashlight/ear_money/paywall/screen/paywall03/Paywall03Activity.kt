/*
 * Builds a paywall screen with one trial switch and two products. setupViews logs a show event,
 * animates the close button and posts a runnable to the root view. It then builds the terms and
 * privacy link text, reads the product IDs from remote config, and either hands the reveal of the
 * three layouts to a debounced listener or shows them at once. Last, it starts a coroutine on the
 * IO dispatcher. bindListeners wires the switch, continue, close and back actions.
 * showSelectedPrice reads primaryPrice or secondaryPrice, and both stay null until something
 * assigns them.
 */
package com.obrinex.flashlight.ear_money.paywall.screen.paywall03

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.addCallback
import com.obrinex.flashlight.R
import com.obrinex.flashlight.paywall.BasePaywallActivity
import com.obrinex.flashlight.customview.WordClickableSpan
import com.obrinex.flashlight.databinding.ActivityPaywall03Binding
import com.obrinex.flashlight.extension.applyClickAnimation
import com.obrinex.flashlight.extension.resolveAccentColor
import com.obrinex.flashlight.extension.setDebouncedClickListener
import com.obrinex.flashlight.firebase.analytic.Tracking
import com.obrinex.flashlight.firebase.remote_config.RemoteConfigManager
import com.iap.model.DetailPrice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Paywall03Activity : BasePaywallActivity<ActivityPaywall03Binding>() {

    override fun getLayoutId(): Int = R.layout.activity_paywall_03

    /**
     * When this stays null, formatTrialEndDate falls back to 3 days for the trial case.
     */
    var trialDays: Int? = null

    /**
     * showSelectedPrice binds nothing while the price that the switch points at is still null.
     */
    var primaryPrice: DetailPrice? = null
    var secondaryPrice: DetailPrice? = null

    /**
     * These defaults are kept only when remote config returns an empty package list.
     */
    var primaryProductId: String = "week_3days_399"
    var secondaryProductId: String = "week_nooffer_399"

    override fun setupViews() {
        Tracking.logEvent("PaywallScr_03_Show")

        with(binding) {
            imgClose.applyClickAnimation(resolveAccentColor())
        }

        // post queues the runnable on the view's message queue, so it runs after setupViews
        // returns rather than inline.
        binding.root.post(PaywallRunnable03(this, 2))

        setupClickableTextView()

        // Load price packages
        pricePackages = RemoteConfigManager.getPricePackages("paywall3")
        // Order matters here: index 0 becomes the primary product and index 1 becomes the
        // secondary one.
        if (pricePackages.isNotEmpty()) {
            primaryProductId = pricePackages[0].productId
            secondaryProductId = pricePackages[1].productId
        }

        // Delay showing buttons
        val fromOnboarding = previousActivity == "OnboardingActivity"
        // From onboarding, the three layouts are revealed after 1,000 ms. From any other screen,
        // all three are shown at once.
        if (fromOnboarding) {
            binding.layoutInfor.setDebouncedClickListener(1_000, InfoClickListener(this, binding))
        } else {
            binding.layoutInfor.visibility = View.VISIBLE
            binding.layoutDateIap.visibility = View.VISIBLE
            binding.layoutContinue.visibility = View.VISIBLE
        }

        // The activity and a null second argument are handed to PaywallCoroutine03. Because it
        // runs on the IO dispatcher, it can overlap the rest of startup.
        CoroutineScope(Dispatchers.IO).launch(block = PaywallCoroutine03(this@Paywall03Activity, null))
    }

    private fun setupClickableTextView() {
        // Get text from string resource and add clickable part
        val terms = getString(R.string.terms)
        val privacy = getString(R.string.privacy_policies)
        // Terms and privacy are passed in as format arguments, so both words appear inside
        // fullText and can be located below.
        val fullText = getString(R.string.description_iap, terms, privacy)

        val spannableString = SpannableString(fullText)

        // Calculate terms position
        val termsStart = fullText.indexOf(terms)
        // indexOf returns the first match. If "Terms" starts at 40, the span covers 40 to 45
        // exclusive, and an earlier copy of the same word would take the span instead.
        val termsEnd = termsStart + terms.length

        // Calculate privacy position
        val privacyStart = fullText.indexOf(privacy)
        val privacyEnd = privacyStart + privacy.length

        // Create clickable spans with their listeners
        val clickableSpanTerms = WordClickableSpan().apply {
            onClick = TermsClickListener(this@Paywall03Activity)
        }

        val clickableSpanPrivacy = WordClickableSpan().apply {
            onClick = PrivacyClickListener(this@Paywall03Activity)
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
            // Without LinkMovementMethod the spans would still be drawn, but taps would never
            // reach their click listeners.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun bindListeners() {
        binding.run {
            swTrial.setOnCheckedChangeListener(TrialSwitchListener(this@Paywall03Activity))

            tvContinue.setOnClickListener(ContinueClickListener(this@Paywall03Activity))

            imgClose.setOnClickListener(CloseClickListener(this@Paywall03Activity))
            // Registering this callback makes back presses go to BackPressedCallback instead of
            // the default finishing of the activity.
            onBackPressedDispatcher.addCallback(onBackPressed = BackPressedCallback(this@Paywall03Activity))
        }
    }

    /** Shows the price of the plan the trial switch selects, once it is loaded. */
    fun showSelectedPrice() {
        (if (binding.swTrial.isChecked) primaryPrice else secondaryPrice)?.let { bindPriceTexts(it) }
    }

}
