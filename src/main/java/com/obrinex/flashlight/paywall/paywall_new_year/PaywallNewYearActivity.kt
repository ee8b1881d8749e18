/*
 * Shows a New Year subscription paywall with yearly and weekly plans, where the weekly plan can
 * carry a trial offer. initData prepares an interstitial ad only for users without a purchase who
 * arrive from the splash screen or with the IS_TURN_OFF_LIGHT extra. initView builds the linked
 * terms, policy and description texts. onSetupFinished reads the billing product details into
 * prices, price texts and offerToken, and onClick then uses selectedProductId and offerToken to
 * start the purchase. Between onResume and onPause, a single-thread scheduled executor posts a
 * task every second.
 */
package com.obrinex.flashlight.paywall.paywall_new_year

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View

import com.android.billingclient.api.BillingClient
import com.obrinex.flashlight.R
import com.obrinex.flashlight.customview.BounceView
import com.obrinex.flashlight.customview.WordClickableSpan
import com.obrinex.flashlight.databinding.ActivityPaywallNewYearBinding
import com.obrinex.flashlight.paywall.BasePaywallActivity
import com.obrinex.flashlight.paywall.dialog.DialogBuySuccess
import com.obrinex.flashlight.ultil.AppUtils
import com.obrinex.flashlight.ultil.Constant
import com.obrinex.flashlight.ultil.ads.inter.InterstitialAdsManager
import app.jobs.DispatchRunnable
import app.tasks7.ActionRunnable
import ads.DeferredActionRunnable2
import paywall.newyear.listeners.PaywallInterstitialClickListener
import paywall.newyear.listeners.PaywallTouchListener
import paywall.newyear.listeners.PaywallToggleListener

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class PaywallNewYearActivity : BasePaywallActivity<ActivityPaywallNewYearBinding>(), View.OnClickListener {

    lateinit var interstitialAdsManager: InterstitialAdsManager
    lateinit var buySuccessDialog: DialogBuySuccess
    /**
     * Prices are in whole currency units, derived from billing micros in onSetupFinished; they
     * stay 0.0 until that runs.
     */
    var yearlyPrice = 0.0
    var weeklyPrice = 0.0
    internal var weeklySelected = false
    var yearlyPriceText = ""
    var weeklyPriceText = ""
    var promoText = ""
    /**
     * Stays empty until onSetupFinished finds a weekly offer that has an id; while it is empty,
     * purchases launch without an offer.
     */
    var offerToken = ""
    /**
     * The default matches the yearly product id handled in onSetupFinished, so pressing buy before
     * switching tabs purchases the yearly plan.
     */
    var selectedProductId = "yearly_999"
    val countdownValues = intArrayOf(0, 60)
    var countdownExecutor: ScheduledExecutorService? = null

    companion object {}

    override fun getLayoutRes(): Int = R.layout.activity_paywall_new_year

    @SuppressLint("ClickableViewAccessibility")
    override fun listener() {
        mBinding.imgClose.setOnClickListener(
            PaywallInterstitialClickListener(this)
        )
        mBinding.btnBuy.setOnClickListener(this)
        mBinding.tabYear.setOnClickListener(this)
        mBinding.tabWeekly.setOnClickListener(this)
        mBinding.swEnableTrial.setOnTouchListener(
            PaywallTouchListener(this)
        )
        mBinding.swEnableTrial.setOnCheckedChangeListener(
            PaywallToggleListener(this)
        )
    }

    override fun observeViewModel() {
    }

    override fun initData() {
        interstitialAdsManager = InterstitialAdsManager(
            this, "ca-app-pub-0000000000000000/0000000000", "69"
        )
        interstitialAdsManager.setListener(PaywallNewYearInterAdListener(this))
        // Users who have already purchased never load the ad.
        if (!isPurchase()) {
            if (sourceName == Constant.SPLASH_SCREEN || intent.getBooleanExtra("IS_TURN_OFF_LIGHT", false)
            ) {
                interstitialAdsManager.loadAds()
            }
        }
    }

    override fun initView() {
        analyticsManager.logEvent("PaywallScr_Newyearnewme_Show")
        buySuccessDialog = DialogBuySuccess(this)
        // Confirming the success dialog returns RESULT_OK to the calling screen before the
        // activity closes.
        buySuccessDialog.listener = object : DialogBuySuccess.Listener {
            override fun onConfirm() {
                setResult(RESULT_OK)
                finish()
            }
        }
        val subscribeText = getString(R.string.subcribes)
        val termsText = SpannableString(getString(R.string.terms))
        // Each link span covers its whole string, from index 0 to the string's length.
        termsText.setSpan(
            WordClickableSpan("https://policy.company.example/terms-conditions/flashlight"),
            0,
            getString(R.string.terms).length,
            0
        )
        val policyText = SpannableString(getString(R.string.privacy_policies))
        policyText.setSpan(
            WordClickableSpan("https://policy.company.example/privacy-policy/flashlight"),
            0, getString(R.string.privacy_policies).length, 0
        )

        mBinding.txtPolicy.text = policyText
        mBinding.txtPolicy.movementMethod = LinkMovementMethod.getInstance()
        mBinding.txtTerms.text = termsText
        mBinding.txtTerms.movementMethod = LinkMovementMethod.getInstance()

        val desPaywall = getString(R.string.des_script_paywall)
        val fullTextPaywall = String.format(desPaywall, subscribeText)

        val spannable = SpannableString(fullTextPaywall)
        // The index is taken from the unformatted template, so it matches the formatted text only
        // when nothing before %s changes length during formatting; for "Tap %s now" with
        // "Subscriptions", the span runs from 4 to 4 + 13 = 17.
        val startIndex = desPaywall.indexOf("%s", 0, false)
        val endIndex = startIndex + subscribeText.length

        spannable.setSpan(
            SubscriptionLinkSpan(this),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#80FFFFFF")),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        mBinding.txtDesPayWall.apply {
            text = spannable
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }

        // The button shrinks to 95% of its size on both push-in and pop-out.
        BounceView.addView(mBinding.btnBuy).apply {
            pushInScaleX = 0.95f
            pushInScaleY = 0.95f
            popOutScaleX = 0.95f
            popOutScaleY = 0.95f
        }

        AppUtils.shineAnimationView(mBinding.btnBuy)
    }

    override fun onBackPressed() {
        analyticsManager.logEvent("PaywallScr_Newyearnewme_Back")
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        // A null view throws here because of !!; a click on any other view falls through the when
        // without action.
        when (v!!.id) {
            mBinding.btnBuy.id -> {
                // The buy event is logged only when iapItems has entries, and it reports the
                // product id at selectedIndex, which may differ from selectedProductId.
                if(iapItems.isNotEmpty()) {
                    analyticsManager.logEventWithParam("PaywallScr_Newyearnewme_Buy","sub_plan",iapItems[selectedIndex].productId)
                }
                // An empty offerToken launches the plain subscription. Otherwise the stored offer
                // (the weekly product's trial) is passed, for the weekly product only.
                if(offerToken == "" || selectedProductId != "weekly3days_freetrial") {
                    // billingHelper is dereferenced with !!, so a buy click while it is null
                    // throws.
                    billingHelper!!.launchPurchaseFlow(this@PaywallNewYearActivity, BillingClient.ProductType.SUBS, selectedProductId, null)
                } else {
                    billingHelper!!.launchPurchaseFlow(this@PaywallNewYearActivity, BillingClient.ProductType.SUBS, selectedProductId, offerToken)
                }
            }
            mBinding.tabYear.id -> {
                analyticsManager.logEvent("PaywallScr_Newyearnewme_Yearly")
                selectYearlyTab()
            }
            mBinding.tabWeekly.id -> {
                analyticsManager.logEvent("PaywallScr_Newyearnewme_Weekly")
                selectWeeklyTab()
            }
        }
    }

    override fun onDestroy() {
        // Both onPause and onDestroy stop the countdown executor, so it does not keep posting work
        // after the screen leaves the foreground.
        shutdownExecutor()
        super.onDestroy()
    }

    override fun onPause() {
        shutdownExecutor()
        super.onPause()
    }

    override fun onResume() {
        // A fresh executor is created on every resume because the previous one was shut down in
        // onPause; the task is first run with no delay and then every 1000 ms.
        countdownExecutor = Executors.newSingleThreadScheduledExecutor()
        countdownExecutor?.scheduleWithFixedDelay(DispatchRunnable(this, 3), 0L, 1000L, TimeUnit.MILLISECONDS)
        super.onResume()
    }

    override fun onPurchaseSuccess() {
        runOnUiThread(DeferredActionRunnable2(this, 2))
    }

    override fun onSetupFinished() {
        mBinding.progressCta.visibility = View.GONE
        mBinding.txtBuy.visibility = View.VISIBLE
        // If productDetailsList is null, no prices are read, but the task at the end of this
        // method is still posted.
        billingHelper?.productDetailsList?.let { productDetailsList ->
            for (productDetails in productDetailsList) {
                when (productDetails.productId) {
                    "yearly_999" -> {
                        val offers = productDetails.subscriptionOfferDetails
                        // Prices come in micros of the currency unit
                        yearlyPrice =
                            offers?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros!!.toFloat() / 1E6
                        offers?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)
                        yearlyPriceText =
                            AppUtils.getFormattedPrice2(productDetails, BillingClient.ProductType.SUBS, null)
                    }

                    "weekly3days_freetrial" -> {
                        val offers = productDetails.subscriptionOfferDetails
                        if (offers != null) {
                            // An offer with an id stores that id in offerToken, and if several
                            // have one, the last one wins. The offer without an id provides the
                            // weekly price and price text.
                            for (details in offers) {
                                details.offerId?.let {
                                    offerToken = it
                                } ?: run {
                                    weeklyPrice =
                                        details.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros!!.toFloat() / 1E6
                                    weeklyPriceText = AppUtils.getFormattedPrice2(
                                        productDetails,
                                        BillingClient.ProductType.SUBS,
                                        null
                                    )
                                }
                            }
                        }
                        // If no weekly offer had an id, the option views are hidden, since there
                        // is no trial offer to give.
                        if (offerToken.isEmpty()) {
                            hideOptionViews()
                        }
                        weeklySelected = true
                        // Setting the switch programmatically calls the registered
                        // PaywallToggleListener when its checked state actually changes.
                        mBinding.swEnableTrial.isChecked = true
                    }
                }
            }
        }
        runOnUiThread(ActionRunnable(this, 1))
    }
}
