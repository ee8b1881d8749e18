/*
 * Runs the splash-style paywall screen with two plan slots, a buy button, terms and policy links,
 * and a skip link that may show an interstitial ad first. The base paywall class drives it: it
 * calls onSkuPurchased and onSkuSelected to fill the first and second slots with prices, and
 * onFirstStep and onSecondStep to lock a slot once its plan is owned. onPageSelected keeps
 * selectedIndex and the slot highlighting in step, and onClick uses that index to pick the product
 * and the offerNames text. The fields yearlyWeeklyPrice and weeklyPrice are shared by both price
 * callbacks so the savings badge can be filled in whichever order they arrive. When opened from
 * the splash screen, every exit path starts MainActivity and finishes this screen.
 */
package com.obrinex.flashlight.paywall.paywallsplash

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.android.billingclient.api.ProductDetails
import com.bumptech.glide.Glide
import com.rentenia.tvg.Tvg
import com.obrinex.flashlight.R
import com.obrinex.flashlight.customview.BounceView
import com.obrinex.flashlight.customview.WordClickableSpan
import com.obrinex.flashlight.paywall.BasePaywallActivity
import com.obrinex.flashlight.ui.iap.IapItem
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ultil.AppUtils
import com.obrinex.flashlight.ultil.Constant
import com.obrinex.flashlight.ultil.ads.inter.InterstitialAdListener
import com.obrinex.flashlight.ultil.ads.inter.InterstitialAdsManager
import com.obrinex.flashlight.databinding.ActivityPaywallSplashBinding

import java.text.NumberFormat
import java.util.Currency

/**
 * Relies on members from BasePaywallActivity such as mBinding, sourceName, selectedIndex,
 * offerNames, offerTokens, iapItems and analyticsManager. It also receives clicks for the plan
 * slots, the buy button and the skip link through onClick.
 */
class PaywallSplashActivity : BasePaywallActivity<ActivityPaywallSplashBinding>(), View.OnClickListener {

    /**
     * Yearly price divided by 52, in currency units. It stays 0.0 until a yearly plan with a
     * single pricing phase goes through onSkuPurchased, and 0.0 blocks the savings percentage.
     */
    private var yearlyWeeklyPrice = 0.0
    /**
     * Full weekly price in currency units, set by either price callback for a weekly item. It
     * stays 0.0 until then, which keeps the percentage badge from being computed.
     */
    private var weeklyPrice = 0.0
    /**
     * Assigned in initView. Ad dismissal, show failure and the skip link all depend on it, so
     * initView must run before any click reaches onClick.
     */
    lateinit var interstitialAdsManager: InterstitialAdsManager
    /**
     * Counts calls to onFirstStep and onSecondStep. The success dialog needs the count to equal
     * exactly 2.
     */
    private var purchasedPlanCount = 0

    /**
     * Only acts after both slots are marked owned, on the splash entry, and while the base
     * purchased flag is false. It greys out and disables the buy button, then builds a dialog that
     * cannot be cancelled.
     */
    private fun showPurchaseSuccessDialog() {

        // All three conditions must hold. With purchasedPlanCount at 1, or when opened from
        // elsewhere, the method does nothing.
        if (sourceName == Constant.SPLASH_SCREEN && purchasedPlanCount == 2 && !purchased) {

            mBinding.txtBuy.text = getString(R.string.purchased)
            mBinding.txtBuy.setTextColor(resources.getColor(R.color.colorPurchased))
            mBinding.btnBuy.backgroundTintList = ColorStateList.valueOf(
                resources.getColor(R.color.color_212A3C)
            )
            mBinding.btnBuy.isEnabled = false

            // The OK button is the only way to close the dialog, because cancelling by back press
            // and by an outside touch are both turned off below.
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.title_purchase_success))
            builder.setMessage(getString(R.string.content_purchase_success))

            // Leaves the paywall for MainActivity and finishes it, the same exit used by the
            // splash back path.
            builder.setPositiveButton("OK") { _, _ ->
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }

            val dialog = builder.create()
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)

            // hasActive comes from the base class. The dialog is shown only when it returns true,
            // which guards against showing a window for an activity that is no longer usable.
            if (hasActive()) {
                dialog.show()
            }
        }

    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_paywall_splash
    }

    /**
     * PLAN_YEARLY is index 0, the first slot. onPageSelected treats any other index as the second
     * slot, and onClick passes a literal 1 for it.
     */
    companion object {
        const val PLAN_YEARLY = 0
    }

    override fun initData() {
    }

    @SuppressLint
    override fun initView() {

        val terms = getString(R.string.terms)
        val spannableString1 = SpannableString(terms)

        val termsConditionsUrl = "https://policy.vendor.example/terms-conditions/flashlight"

        // The clickable span covers the whole string, from 0 to its length, so tapping anywhere on
        // the text opens the link.
        spannableString1.setSpan(
            WordClickableSpan(termsConditionsUrl),
            0,
            getString(R.string.terms).length,
            0
        )
        mBinding.txtTerms.text = spannableString1
        // A ClickableSpan only receives taps when LinkMovementMethod is set. Without this line the
        // text would show but not react.
        mBinding.txtTerms.movementMethod = LinkMovementMethod.getInstance()

        val policy = getString(R.string.privacy_policies)
        val spannableString2 = SpannableString(policy)

        val privacyPolicyUrl = "https://policy.vendor.example/privacy-policy/flashlight"

        spannableString2.setSpan(
            WordClickableSpan(privacyPolicyUrl),
            0,
            getString(R.string.privacy_policies).length,
            0
        )
        mBinding.txtPolicy.text = spannableString2
        mBinding.txtPolicy.movementMethod = LinkMovementMethod.getInstance()

        // The pressed and released scales are set to the same 0.95 value.
        BounceView.attach(mBinding.btnBuy).apply {
            pressedScaleX = 0.95f
            pressedScaleY = 0.95f
            releasedScaleX = 0.95f
            releasedScaleY = 0.95f
        }

        Glide.with(applicationContext)
            .load(R.drawable.paywall_splash_background)
            .into(mBinding.imgBg)

        val textView = mBinding.txtUpto
        textView.setTextColor(resources.getColor(R.color.color_B0F5FF))
        val firstPageColor = resources.getColor(R.color.color_B0F5FF)
        val secondPageColor = resources.getColor(R.color.color_FFFFFF)
        // Runs vertically from y = textSize to y = 0. The bottom of the glyphs gets color_B0F5FF
        // and the top gets white, and CLAMP repeats the end colors outside that band.
        val gradient = LinearGradient(
            0f, textView.textSize, 0f, 0f,
            intArrayOf(
                firstPageColor, secondPageColor
            ), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
        )
        // The shader replaces the plain text color set above for the glyph fill, so that color
        // only matters if the shader is removed.
        textView.paint.shader = gradient

        val colors = intArrayOf(
            ContextCompat.getColor(this, R.color.color_07d6ff),
            ContextCompat.getColor(this, R.color.color_6e39ff)
        )

        val button = mBinding.btnBuy
        // An existing GradientDrawable is recolored in place, keeping its shape and corners. A
        // null or any other background is replaced by a left-to-right rectangle with a _32sdp
        // corner radius.
        val drawable = when (button.background) {
            null -> {
                GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    colors
                ).apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = button.resources.getDimension(com.intuit.sdp.R.dimen._32sdp)
                }
            }

            is GradientDrawable -> {
                val gd = button.background as GradientDrawable
                gd.setColors(colors)
                gd
            }

            else -> {
                GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    colors
                ).apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = button.resources.getDimension(com.intuit.sdp.R.dimen._32sdp)
                }
            }
        }

        // Reassigned even when the same GradientDrawable was edited in place.
        button.background = drawable

        // Tvg applies a two-color gradient to the percent badge text, using the two colors passed
        // here.
        Tvg.applyGradient(
            mBinding.txtPercent,
            resources.getColor(R.color.color_ABF7FF),
            resources.getColor(R.color.color_58CDFF)
        )

        // The splash entry and all other entries build the manager with different ad unit and
        // second string arguments.
        interstitialAdsManager = if (sourceName == Constant.SPLASH_SCREEN) {
            InterstitialAdsManager(
                this,
                "YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID",
                "57"
            )
        } else {
            InterstitialAdsManager(
                this,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                "69"
            )
        }

        interstitialAdsManager.setListener(object : InterstitialAdListener() {
            // After the ad closes, onBackPressed routes the user: on the splash entry to
            // MainActivity, otherwise back by the default behavior.
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                onBackPressed()
            }

            // If the ad cannot be shown, the screen still exits. The splash entry goes to
            // MainActivity and any other entry just finishes.
            override fun onAdFailedToShowFullScreenContent(error: String?) {
                super.onAdFailedToShowFullScreenContent(error)
                if (sourceName == Constant.SPLASH_SCREEN) {
                    startActivity(Intent(this@PaywallSplashActivity, MainActivity::class.java))
                    finish()
                } else {
                    this@PaywallSplashActivity.finish()
                }
            }
        })

        // Ads are loaded only for users without a purchase. A purchased user who taps skip falls
        // through to onBackPressed, because nothing is loaded.
        if (!isPurchase()) {
            interstitialAdsManager.loadAds()
        }

        // If the activity lookup returns null, the decor view is searched for the same content id
        // before giving up.
        var content: View? = findViewById(android.R.id.content)
        if (content == null) {
            content = window.decorView.findViewById(android.R.id.content)
        }
        if (content != null) {
            // The listener returns false, so touches are not consumed and normal touch handling of
            // the content view continues.
            content.setOnTouchListener { _, _ -> false }
        }

    }

    /**
     * The close text goes straight to onBackPressed without the ad check that the skip link makes
     * in onClick.
     */
    override fun listener() {
        mBinding.txtClose.setOnClickListener { onBackPressed() }
        mBinding.layoutItem1.setOnClickListener(this)
        mBinding.layoutItem2.setOnClickListener(this)
        mBinding.btnBuy.setOnClickListener(this)
        mBinding.txtTryLimit.setOnClickListener(this)
    }

    override fun observeViewModel() {
    }

    /**
     * A slot counts as locked only when its purchased label is visible and its layout is neither
     * clickable nor enabled, which is exactly the state that onFirstStep and onSecondStep set.
     * Selecting a locked slot leaves selectedIndex unchanged. The other slot is dimmed only if it
     * is not locked, so an owned slot keeps its purchased tint.
     */
    override fun onPageSelected(position: Int) {
        when (position) {
            PLAN_YEARLY -> {
                // A purchased plan can no longer be selected
                if (!(mBinding.txtPurcharsed1.isVisible &&
                            !mBinding.layoutItem1.isClickable &&
                            !mBinding.layoutItem1.isEnabled)
                ) {
                    // selectedIndex is what onClick uses to read iapItems and what the offerNames
                    // lookup below uses.
                    selectedIndex = 0

                    mBinding.layoutItem1.backgroundTintList = ColorStateList.valueOf(
                        resources.getColor(R.color.color_2A6BCB)
                    )
                    mBinding.txtTime1.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_select_paywall,
                        0,
                        0,
                        0
                    )

                    // Dims the second slot only when it is unlocked, so its purchased look
                    // survives.
                    if (!(mBinding.txtPurcharsed2.isVisible &&
                                !mBinding.layoutItem2.isClickable &&
                                !mBinding.layoutItem2.isEnabled)
                    ) {
                        mBinding.layoutItem2.backgroundTintList = ColorStateList.valueOf(
                            resources.getColor(R.color.color_001038)
                        )

                        mBinding.txtTime2.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_none_select_paywall,
                            0,
                            0,
                            0
                        )
                    }
                }

            }

            else -> {
                // Every position other than PLAN_YEARLY lands here and means the second slot.
                if (!(mBinding.txtPurcharsed2.isVisible &&
                            !mBinding.layoutItem2.isClickable &&
                            !mBinding.layoutItem2.isEnabled)
                ) {
                    selectedIndex = 1
                    mBinding.layoutItem2.backgroundTintList = ColorStateList.valueOf(
                        resources.getColor(R.color.color_2A6BCB)
                    )
                    mBinding.txtTime2.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_select_paywall,
                        0,
                        0,
                        0
                    )

                    // Dims the first slot only when it is unlocked, for the same reason as in the
                    // first branch.
                    if (!(mBinding.txtPurcharsed1.isVisible &&
                                !mBinding.layoutItem1.isClickable &&
                                !mBinding.layoutItem1.isEnabled)
                    ) {
                        mBinding.layoutItem1.backgroundTintList = ColorStateList.valueOf(
                            resources.getColor(R.color.color_001038)
                        )
                        mBinding.txtTime1.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_none_select_paywall,
                            0,
                            0,
                            0
                        )
                    }
                }
            }
        }

        // Runs even when the selection was refused, so the text shows whichever index is still
        // selected. offerNames must already hold an entry at that index.
        mBinding.txtContentIap.text = offerNames[selectedIndex]

        // Hides the loading indicator and resets the buy label on every selection change.
        mBinding.progress4.visibility = View.INVISIBLE
        mBinding.txtBuy.visibility = View.VISIBLE
        mBinding.txtBuy.text = getString(R.string._continue)
    }

    /**
     * The view is asserted non-null before its id is read. The ids are compared against the bound
     * views because `when` needs values here, not constants.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            mBinding.layoutItem1.id -> {
                analyticsManager.logEvent("PaywallScr_Saleoff_Yearly")
                onPageSelected(PLAN_YEARLY)
            }

            mBinding.layoutItem2.id -> {
                analyticsManager.logEvent("PaywallScr_Saleoff_Weekly")
                // Passing 1 reaches the else branch of onPageSelected, which selects the second
                // slot.
                onPageSelected(1)
            }

            mBinding.btnBuy.id -> {
                Log.e("DEV", "onClick: ${selectedIndex}")
                // The analytics event is sent only when iapItems has entries, using the product at
                // selectedIndex. launchPurchase still runs when the list is empty.
                if (iapItems.isNotEmpty()) {
                    val selectedProductId = iapItems[selectedIndex].productId
                    analyticsManager.logEventWithParam(
                        "PaywallScr_Saleoff_Buy",
                        "sub_plan",
                        selectedProductId
                    )
                }
                this.launchPurchase()
            }

            // The skip link shows an interstitial only when the manager allows it and either ad
            // kind is loaded. Closing the ad then leads to onBackPressed through the listener.
            mBinding.txtTryLimit.id -> {
                analyticsManager.logEvent("PaywallScr_Splash_X")

                if (interstitialAdsManager.canShowInterstitial() &&
                    (interstitialAdsManager.isEcoInterstitialLoaded || interstitialAdsManager.isLoaded)
                ) {
                    interstitialAdsManager.showInterstitial()
                } else {
                    // With no ad ready, the user leaves right away by the same route the ad
                    // dismissal would take.
                    onBackPressed()
                }
            }

            else -> {}
        }
    }

    /**
     * On the splash entry there is nothing to go back to, so MainActivity is started and this
     * screen finishes. Any other entry uses the default back handling.
     */
    override fun onBackPressed() {
        if (sourceName == Constant.SPLASH_SCREEN) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Every event, whatever its action, is passed on unchanged to the default dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
            }

            MotionEvent.ACTION_MOVE -> {
            }

            MotionEvent.ACTION_CANCEL -> {
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Only logs the system back key. The default key handling then proceeds as usual.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            analyticsManager.logEvent("PaywallScr_Splash_BackSystem")
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Marks the first slot as owned by greying its colors and disabling it. These are the exact
     * flags onPageSelected checks. It then bumps purchasedPlanCount and asks for the success
     * dialog, which appears only after both slots are owned.
     */
    override fun onFirstStep() {
        purchasedPlanCount++
        mBinding.txtPurcharsed1.isVisible = true
        mBinding.layoutItem1.backgroundTintList = ColorStateList.valueOf(
            resources.getColor(R.color.color_212A3C)
        )
        mBinding.txtTime1.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_none_select_paywall,
            0,
            0,
            0
        )

        // Turning off both clickable and enabled is half of the lock test in onPageSelected.
        // Changing either one would make the slot selectable again.
        mBinding.layoutItem1.isClickable = false
        mBinding.layoutItem1.isEnabled = false
        mBinding.txtTime1.setTextColor(resources.getColor(R.color.colorPurchased))
        mBinding.txtPurcharsed1.setTextColor(resources.getColor(R.color.colorPurchasedPW3))
        mBinding.txtPrice1.setTextColor(resources.getColor(R.color.colorPurchased))

        // Called after the slot is fully restyled, so the dialog check sees the updated count.
        showPurchaseSuccessDialog()

    }

    /**
     * Mirrors onFirstStep for the second slot. Whichever of the two runs second brings
     * purchasedPlanCount to 2 and can trigger the dialog.
     */
    override fun onSecondStep() {
        purchasedPlanCount++
        mBinding.txtPurcharsed2.isVisible = true
        mBinding.layoutItem2.backgroundTintList = ColorStateList.valueOf(
            resources.getColor(R.color.color_212A3C)
        )
        mBinding.txtTime2.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_none_select_paywall,
            0,
            0,
            0
        )

        mBinding.layoutItem2.isClickable = false
        mBinding.layoutItem2.isEnabled = false
        mBinding.txtTime2.setTextColor(resources.getColor(R.color.colorPurchased))
        mBinding.txtPurcharsed2.setTextColor(resources.getColor(R.color.colorPurchasedPW3))
        mBinding.txtPrice2.setTextColor(resources.getColor(R.color.colorPurchased))

        showPurchaseSuccessDialog()
    }

    override fun onThirdStep() {
    }

    /**
     * Fills the first slot: the price, the time label, offerNames at position and, for trial
     * offers, offerTokens at position. A subscription whose first offer has more than one pricing
     * phase is treated as a trial. In that case the slot shows the intro price and the label for
     * the first week. Otherwise it shows the base price with a per-period description.
     */
    override fun onSkuPurchased(
        skuDetails: ProductDetails,
        iapItem: IapItem,
        position: Int
    ) {
        // Swaps the first slot's loading indicator for its price layout.
        mBinding.progress1.visibility = View.INVISIBLE
        mBinding.layoutPrice1.visibility = View.VISIBLE
        var freeTrialPrice: String? = null

        // "sub" items are formatted as subscriptions with no offer token, which gives the base
        // price. Any other item type is formatted as an in-app product.
        val mainPrice = if (iapItem.typeIap == "sub") {
            val formattedSubPrice =
                AppUtils.getFormattedPrice2(skuDetails, "subs", null)

            // Asserted non-null, so this path expects a subscription item to carry at least one
            // offer with pricing phases.
            val pricingPhasesList =
                skuDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList!!
            // More than one phase in the first offer means an intro phase comes before the regular
            // price. A single phase means the plain recurring price.
            if (pricingPhasesList.size > 1) {
                // Stores the first offer's offerId under this slot's position, for the base class
                // to use later.
                offerTokens[position] = skuDetails.subscriptionOfferDetails?.get(0)?.offerId
                freeTrialPrice = AppUtils.getFormattedPrice2(
                    skuDetails,
                    "subs",
                    (skuDetails.subscriptionOfferDetails?.get(0)?.offerToken)
                )
                // The description names the trial price and then the regular price. It replaces
                // any earlier text for this position.
                offerNames[position] = (
                        getString(
                            R.string.s_for_the_first_week_then_s_week_after_trial_ends_auto_renew_cancel_anytime,
                            freeTrialPrice,
                            formattedSubPrice
                        ))
            }
            // The if-expression still yields the base price when there is a trial. freeTrialPrice
            // is kept separately for the price text.
            formattedSubPrice
        } else {
            AppUtils.getFormattedPrice2(skuDetails, "inapp", null)
        }

        // iapItem.time picks the label and the description text. An unknown value gives an empty
        // label and leaves offerNames unchanged.
        val productName = when (iapItem.time) {
            "yearly" -> {
                val pricingPhasesList =
                    skuDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList!!
                // The trial check is repeated on the same first offer that was tested above. A
                // "yearly" item here also needs a subscription offer because of the assertion.
                if (pricingPhasesList.size > 1) {
                    getString(R.string.first_week)
                } else {
                    offerNames[position] = (
                            getString(
                                R.string.s_per_s_nauto_renew_cancel_anytime,
                                mainPrice,
                                getString(R.string.year)
                            ))

                    // The pair holds the currency code and the amount in micros from the first
                    // phase of the first offer.
                    val price = ((skuDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode) to
                            (skuDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros!!))

                    // Micros are divided by 1,000,000 and then by 52 weeks. For example,
                    // 49,990,000 micros gives 49.99 / 52 ≈ 0.9613.
                    val formattedPrice = (price.second / 1000000.0) / 52

                    yearlyWeeklyPrice = formattedPrice

                    // Formats with the item's own currency and the device locale, using 0 to 2
                    // decimals. For example, 0.9613 in USD gives "$0.96".
                    var formattedPriceWeeklyPlan = (NumberFormat.getCurrencyInstance().apply {
                        currency = Currency.getInstance(price.first)
                        minimumFractionDigits = 0
                        maximumFractionDigits = 2
                    }.format(formattedPrice))

                    // Drops a trailing ".00" or ",00" when the formatter produced one, so a whole
                    // amount like "$1.00" is shown as "$1".
                    if (formattedPriceWeeklyPlan.endsWith(".00") || formattedPriceWeeklyPlan.endsWith(
                            ",00"
                        )
                    ) {
                        formattedPriceWeeklyPlan = formattedPriceWeeklyPlan.substring(
                            0,
                            formattedPriceWeeklyPlan.length - 3
                        )
                    }

                    mBinding.txtPricePerWeek.text = getString(
                        R.string.only_s_per_week,
                        formattedPriceWeeklyPlan
                    )

                    // The savings badge is computed here or in the weekly branch, whichever runs
                    // second, so it appears once both prices are known. For example, with 0.9613
                    // and 4.99: 1 − 0.9613/4.99 ≈ 0.8073, which rounds to "81%". A weekly
                    // equivalent above the weekly price gives a negative number.
                    if (yearlyWeeklyPrice != 0.0 && weeklyPrice != 0.0) {
                        val percentage =
                            Math.round((1 - (yearlyWeeklyPrice / weeklyPrice)) * 100.0)
                        mBinding.txtPercent.text =
                            "${percentage}%"
                    }

                    // Shown as the slot label only when there is no trial. With a trial the label
                    // reads first week.
                    getString(R.string.yearly)
                }
            }

            "monthly" -> {
                val pricingPhasesList =
                    skuDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList!!
                if (pricingPhasesList.size > 1) {
                    getString(R.string.first_week)
                } else {
                    offerNames[position] = (
                            getString(
                                R.string.s_per_s_nauto_renew_cancel_anytime,
                                mainPrice,
                                getString(R.string.month)
                            ))
                    getString(R.string.monthly)
                }

            }

            "weekly" -> {
                val price =
                    skuDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros!!
                // priceAmountMicros is converted to Float and then divided as a Double. For
                // example, 4,990,000 micros gives about 4.99.
                weeklyPrice = (price.toFloat() / 1000000.0)
                if (yearlyWeeklyPrice != 0.0 && weeklyPrice != 0.0) {
                    val percentage =
                        Math.round((1 - (yearlyWeeklyPrice / weeklyPrice)) * 100.0)
                    mBinding.txtPercent.text =
                        "${percentage}%"
                }

                val pricingPhasesList =
                    skuDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList!!
                if (pricingPhasesList.size > 1) {
                    getString(R.string.first_week)
                } else {
                    offerNames[position] = (
                            getString(
                                R.string.s_per_s_nauto_renew_cancel_anytime,
                                mainPrice,
                                getString(R.string.week)
                            ))
                    getString(R.string.weekly)
                }

            }

            "lifetime" -> {
                // A lifetime item gets a fixed description with no price in it, while the slot
                // still shows mainPrice below.
                offerNames[position] = (
                        getString(
                            R.string.one_time_purchased_nbest_value,
                        ))
                getString(R.string.lifetime)
            }

            else -> ""
        }

        // Only the first slot's views are written here. onSkuSelected writes the second slot's
        // views.
        mBinding.txtTime1.text = productName

        // A trial shows its intro price in the slot. Otherwise the base or in-app price is shown.
        if (freeTrialPrice != null) {
            mBinding.txtPrice1.text = freeTrialPrice
        } else {
            mBinding.txtPrice1.text = mainPrice
        }
    }

    /**
     * Fills the second slot in the same way as onSkuPurchased, with one difference: its yearly
     * branch sets neither yearlyWeeklyPrice nor the per-week or percentage text. Its weekly branch
     * still updates weeklyPrice and the badge once yearlyWeeklyPrice is known.
     */
    override fun onSkuSelected(
        skuDetails: ProductDetails,
        iapItem: IapItem,
        position: Int
    ) {
        // Swaps the second slot's loading indicator for its price layout.
        mBinding.progress2.visibility = View.INVISIBLE
        mBinding.layoutPrice2.visibility = View.VISIBLE
        var freeTrialPrice: String? = null

        val mainPrice = if (iapItem.typeIap == "sub") {
            val formattedSubPrice =
                AppUtils.getFormattedPrice2(skuDetails, "subs", null)

            val pricingPhasesList =
                skuDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList!!
            if (pricingPhasesList.size > 1) {
                offerTokens[position] = skuDetails.subscriptionOfferDetails?.get(0)?.offerId
                freeTrialPrice = AppUtils.getFormattedPrice2(
                    skuDetails,
                    "subs",
                    (skuDetails.subscriptionOfferDetails?.get(0)?.offerToken)
                )
                offerNames[position] = (
                        getString(
                            R.string.s_for_the_first_week_then_s_week_after_trial_ends_auto_renew_cancel_anytime,
                            freeTrialPrice,
                            formattedSubPrice
                        ))
            }
            formattedSubPrice
        } else {
            AppUtils.getFormattedPrice2(skuDetails, "inapp", null)
        }

        val productName = when (iapItem.time) {
            "yearly" -> {
                // Same trial test as above. The assertion needs a subscription offer even for a
                // "yearly" item.
                val pricingPhasesList =
                    skuDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList!!
                if (pricingPhasesList.size > 1) {
                    getString(R.string.first_week)
                } else {
                    offerNames[position] = (
                            getString(
                                R.string.s_per_s_nauto_renew_cancel_anytime,
                                mainPrice,
                                getString(R.string.year)
                            ))
                    getString(R.string.yearly)
                }
            }

            "monthly" -> {
                val pricingPhasesList =
                    skuDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList!!
                if (pricingPhasesList.size > 1) {
                    getString(R.string.first_week)
                } else {
                    offerNames[position] = (
                            getString(
                                R.string.s_per_s_nauto_renew_cancel_anytime,
                                mainPrice,
                                getString(R.string.month)
                            ))
                    getString(R.string.monthly)
                }
            }

            "weekly" -> {
                // Reads the first phase of the first offer, so for a trial offer this is the intro
                // phase amount.
                val price =
                    skuDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros!!
                // The badge can update here when onSkuPurchased has already stored a nonzero
                // yearlyWeeklyPrice.
                weeklyPrice = (price.toFloat() / 1000000.0)
                if (yearlyWeeklyPrice != 0.0 && weeklyPrice != 0.0) {
                    val percentage =
                        Math.round((1 - (yearlyWeeklyPrice / weeklyPrice)) * 100.0)
                    mBinding.txtPercent.text =
                        "${percentage}%"
                }

                val pricingPhasesList =
                    skuDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList!!
                if (pricingPhasesList.size > 1) {
                    getString(R.string.first_week)
                } else {
                    offerNames[position] = (
                            getString(
                                R.string.s_per_s_nauto_renew_cancel_anytime,
                                mainPrice,
                                getString(R.string.week)
                            ))
                    getString(R.string.weekly)
                }
            }

            "lifetime" -> {
                offerNames[position] = (
                        getString(
                            R.string.one_time_purchased_nbest_value,
                        ))
                getString(R.string.lifetime)
            }

            else -> ""
        }

        // Writes only the second slot's label and price, leaving the first slot as onSkuPurchased
        // set it.
        mBinding.txtTime2.text = productName

        if (freeTrialPrice != null) {
            mBinding.txtPrice2.text = freeTrialPrice
        } else {
            mBinding.txtPrice2.text = mainPrice
        }
    }


}
