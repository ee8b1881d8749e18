/*
 * A holiday paywall screen that offers a yearly and a weekly subscription and preloads an
 * interstitial ad for users who have not purchased. initData builds the ad manager and its
 * callbacks. initView and listener wire up the links, the buy button and the plan tiles. Tapping a
 * tile sets selectedPlan to a product id, and the buy button passes that id to
 * billingHelper.launchPurchaseFlow. When billing setup finishes, onSetupFinished fills in the
 * prices and selects the yearly plan. A successful purchase opens a dialog whose confirm button
 * calls goToMain.
 */
package com.obrinex.flashlight.paywall.paywall_splash_christmas

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import com.android.billingclient.api.BillingClient
import com.bumptech.glide.Glide
import com.obrinex.flashlight.R
import com.obrinex.flashlight.customview.BounceView
import com.obrinex.flashlight.databinding.ActivityPaywallChristmas84PercentBinding
import com.obrinex.flashlight.paywall.BasePaywallActivity
import com.obrinex.flashlight.paywall.dialog.DialogBuySuccess
import com.obrinex.flashlight.ultil.AppUtils
import com.obrinex.flashlight.ultil.Constant
import com.obrinex.flashlight.ultil.ads.inter.InterstitialAdListener
import com.obrinex.flashlight.ultil.ads.inter.InterstitialAdsManager
import java.text.NumberFormat
import java.util.Currency

class PaywallChristmas84PercentActivity : BasePaywallActivity<ActivityPaywallChristmas84PercentBinding>(),
    View.OnClickListener {
    override fun getLayoutRes() = R.layout.activity_paywall_christmas84_percent
    /**
     * Yearly price divided by 52 in currency units, set in onSetupFinished and formatted into the
     * yearly tile's per-week text.
     */
    var yearlyWeeklyPrice = 0.0
    /**
     * Weekly plan price in currency units, converted from the product's micros in onSetupFinished.
     */
    var weeklyPrice = 0.0
    lateinit var interstitialAdsManager: InterstitialAdsManager

    /**
     * Full formatted prices from AppUtils.getFormattedPrice2; both stay empty until
     * onSetupFinished runs, so plan descriptions built earlier show no price.
     */
    var yearlyPriceText = ""
    var weeklyPriceText = ""
    /**
     * Product id handed to the purchase flow, either "yearly_999" or "weekly"; it is empty until a
     * tile is tapped or onSetupFinished selects the yearly plan.
     */
    var selectedPlan = ""

    /**
     * Assigned in initView; onPurchaseSuccess relies on it already being set.
     */
    lateinit var buySuccessDialog: DialogBuySuccess

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun initData() {
        // The splash entry gets its own ad unit; every other source shares the second one.
        this.interstitialAdsManager = when (sourceName) {
            Constant.SPLASH_SCREEN -> {
                InterstitialAdsManager(
                    this,
                    "YOUR_SPLASH_PAYWALL_INTER_AD_UNIT_ID",
                    "57"
                )
            }

            else -> {
                InterstitialAdsManager(
                    this,
                    "YOUR_PAYWALL_INTER_AD_UNIT_ID",
                    "69"
                )
            }
        }
        interstitialAdsManager.setListener(object : InterstitialAdListener() {
            // Routing through onBackPressed makes a dismissed ad send the splash flow to
            // MainActivity and close the paywall normally otherwise.
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                onBackPressed()
            }

            override fun onAdFailedToShowFullScreenContent(error: String?) {
                super.onAdFailedToShowFullScreenContent(error)
                // If the ad cannot be shown, the user still leaves the paywall: the splash flow
                // goes to MainActivity and other sources just finish.
                if (sourceName == Constant.SPLASH_SCREEN) {
                    goToMain()
                } else {
                    this@PaywallChristmas84PercentActivity.finish()
                }
            }
        })
        // An ad is preloaded only for users without a purchase, and only when coming from the
        // splash screen or when the IS_TURN_OFF_LIGHT extra is true.
        if (!this.isPurchase()) {
            if (sourceName == Constant.SPLASH_SCREEN || intent.getBooleanExtra("IS_TURN_OFF_LIGHT", false)) {
                this.interstitialAdsManager.loadAds()
            }
        }
    }

    override fun initView() {
        analyticsManager.logEvent("PaywallScr_Holiday2plan_Show")
        buySuccessDialog = DialogBuySuccess(this).apply {
            listener = object : DialogBuySuccess.Listener {
                override fun onConfirm() {
                    goToMain()
                }
            }
        }
        val privacyPolicy = getString(R.string.privacy_policy)
        val terms = getString(R.string.terms)
        // The terms and privacy labels are inserted into the description, and the spans below find
        // them again by their text inside fullText.
        val fullText = getString(R.string.description_iap, terms, privacyPolicy)
        val spannable = SpannableString(fullText)

        AppUtils.applyClickableSpan(spannable, fullText, privacyPolicy, true)
        AppUtils.applyClickableSpan(spannable, fullText, terms, false)

        mBinding.purchasedText.text = spannable
        // ClickableSpans only respond to taps when the TextView uses LinkMovementMethod.
        mBinding.purchasedText.movementMethod = LinkMovementMethod.getInstance()
        mBinding.btnBuy.run {
            // Pressing and releasing both scale the button to 95%.
            BounceView.attachTo(this).apply {
                pressScaleX = 0.95f
                pressScaleY = 0.95f
                releaseScaleX = 0.95f
                releaseScaleY = 0.95f
            }
            AppUtils.shineAnimationView(this)
        }

        Glide.with(applicationContext)
            .load(R.drawable.bg_paywall_christmas_84)
            .into(mBinding.imageLeft)

    }

    override fun listener() {
        mBinding.imageRight.setOnClickListener {
            onBackPressed()
        }
        mBinding.layoutItem1.setOnClickListener(this)
        mBinding.layoutItem2.setOnClickListener(this)
        // The loading overlay gets a listener that does nothing, so taps on it are handled without
        // any effect while prices load.
        mBinding.layoutLoadingPrice.setOnClickListener(this)
        mBinding.btnBuy.setOnClickListener(this)
    }

    override fun observeViewModel() {}

    override fun onBackPressed() {
        analyticsManager.logEvent("PaywallScr_Holiday2plan_Back")
        // From the splash flow, back goes to MainActivity because there is no earlier screen to
        // return to.
        if (sourceName == Constant.SPLASH_SCREEN) {
            goToMain()
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            mBinding.layoutItem1.id -> {
                analyticsManager.logEvent("PaywallScr_Holiday2plan_Yearly")
                selectYearlyPlan()
            }

            mBinding.layoutItem2.id -> {
                analyticsManager.logEvent("PaywallScr_Holiday2plan_Weekly")
                selectedPlan = "weekly"
                mBinding.layoutItem2.background =
                    resources.getDrawable(R.drawable.bg_product_pack_selected)
                mBinding.contentText.text = getString(R.string.des_pack_week, weeklyPriceText)
                mBinding.layoutItem1.background =
                    resources.getDrawable(R.drawable.bg_product_paywall_84)
            }

            mBinding.layoutLoadingPrice.id -> {

            }

            mBinding.btnBuy.id -> {
                // The analytics event is logged only when iapItems has entries, using the base
                // class's selectedIndex to pick the product id.
                if (iapItems.isNotEmpty()) {
                    analyticsManager.logEventWithParam(
                        "PaywallScr_Holiday2plan_Buy",
                        "sub_plan",
                        iapItems[selectedIndex].productId
                    )
                }
                billingHelper!!.launchPurchaseFlow(this, BillingClient.ProductType.SUBS, selectedPlan, null)
            }
        }
    }

    override fun onPurchaseSuccess() {
        // The dialog is posted to the UI thread, so it is shown on the main thread whichever
        // thread calls this method.
        runOnUiThread {
            buySuccessDialog.show()
        }
    }

    override fun onSetupFinished() {
        // Prices are now available, so the loading overlay and spinner are hidden and the buy
        // label is shown.
        mBinding.layoutLoadingPrice.visibility = View.GONE
        mBinding.progressCta.visibility = View.GONE
        mBinding.txtBuy.visibility = View.VISIBLE

        // Yearly plan price per week, shown without a trailing ".00" / ",00"
        var mPrice = ""
        billingHelper?.productDetailsList?.apply {
            for (productDetail in this) {
                when (productDetail.productId) {
                    "yearly_999" -> {
                        val info = AppUtils.getFormattedPrice2(productDetail, BillingClient.ProductType.SUBS, null)
                        yearlyPriceText = info
                        // The price comes from the first pricing phase of the first offer, in
                        // micros. For example, 9_990_000 micros gives 9.99, and 9.99 / 52 ≈
                        // 0.1921.
                        val priceAmountMicros = productDetail.subscriptionOfferDetails
                            ?.get(0)
                            ?.pricingPhases
                            ?.pricingPhaseList
                            ?.get(0)
                            ?.priceAmountMicros
                        val d = priceAmountMicros!!.toDouble() / 1000000.0
                        yearlyWeeklyPrice = d/52.0
                        val pricer : String? = productDetail.subscriptionOfferDetails
                            ?.get(0)
                            ?.pricingPhases
                            ?.pricingPhaseList
                            ?.get(0)
                            ?.priceCurrencyCode
                        Log.e("Paywall", "showPrice: $yearlyWeeklyPrice##${pricer}", )
                        val currency = Currency.getInstance(pricer)
                        // The formatter uses the default locale with the product's currency and at
                        // most 2 fraction digits, so 0.1921 is shown as something like "$0.19".
                        val format = NumberFormat.getCurrencyInstance()
                        format.setCurrency(currency)
                        format.minimumFractionDigits = 0
                        format.maximumFractionDigits = 2
                        var formatted = format.format(yearlyWeeklyPrice)
                        if (formatted.endsWith(".00") || formatted.endsWith(",00")) {
                            formatted = formatted.substring(0, formatted.length - 3)
                        }
                        mPrice = formatted
                    }
                    "weekly" -> {
                        val info = AppUtils.getFormattedPrice2(productDetail, BillingClient.ProductType.SUBS, null)
                        weeklyPriceText = info
                        val priceAmountMicros = productDetail.subscriptionOfferDetails
                            ?.get(0)
                            ?.pricingPhases
                            ?.pricingPhaseList
                            ?.get(0)
                            ?.priceAmountMicros
                        // Micros are divided by a million, so 2_990_000 gives about 2.99.
                        weeklyPrice = priceAmountMicros!!.toFloat() / 1000000.0
                    }
                }
            }
        }

        runOnUiThread {
            // The yearly tile shows the per-week amount together with the full yearly price.
            mBinding.priceText1.text = getString(R.string.year_price_v2, mPrice, yearlyPriceText)
        }

        // Selecting the yearly plan here rebuilds its description now that yearlyPriceText is
        // filled, and makes it the default choice.
        selectYearlyPlan()

    }
}
