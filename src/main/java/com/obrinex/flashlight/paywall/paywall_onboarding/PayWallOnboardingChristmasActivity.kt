/*
 * Runs a seasonal subscription paywall with three plan cards, a buy button and a claim dialog,
 * over the billing flow of BasePaywallActivity. The base class calls back with product details:
 * onSkuPurchased, onSkuSelected and onSkuLoaded fill cards 1, 2 and 3 and write offerNames, and
 * onProductDetailsLoaded fills the claim dialog text. onPageSelected turns card clicks into
 * selectedIndex, which launchPurchase and the description text read. The onFirstStep, onSecondStep
 * and onThirdStep callbacks mark a card as already purchased, and onPageSelected then leaves that
 * card alone. Every path that leaves the screen checks sourceName: from the splash screen it opens
 * the main activity, otherwise it finishes.
 */
package com.obrinex.flashlight.paywall.paywall_onboarding

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.Toast
import app.ads.listeners.AdsCancelClickListener
import app.ads2.ViewClickListener
import app.tasks6.SwitchedRunnable
import app.tasks7.ActivityClickListener
import app.tasks7.DelayedRunnable
import com.android.billingclient.api.ProductDetails
import com.bumptech.glide.Glide
import com.obrinex.flashlight.R
import com.obrinex.flashlight.customview.BounceView
import com.obrinex.flashlight.databinding.ActivityPayWallOnboardingChristmasBinding
import com.obrinex.flashlight.paywall.BasePaywallActivity
import com.obrinex.flashlight.paywall.dialog.DialogBuySuccess
import com.obrinex.flashlight.ui.iap.IapItem
import com.obrinex.flashlight.ultil.AppUtils
import com.obrinex.flashlight.ultil.Constant
import com.obrinex.flashlight.ultil.ads.inter.InterstitialAdsManager

/**
 * Fills in the layout and billing hooks of BasePaywallActivity and serves as the click listener
 * for the three plan cards and the buy button.
 */
class PayWallOnboardingChristmasActivity :
    BasePaywallActivity<ActivityPayWallOnboardingChristmasBinding>(), View.OnClickListener {

    /**
     * Set to true once onProductDetailsLoaded has built the claim dialog price text.
     */
    var pricesLoaded = false
    var isCloseClicked = false
    /**
     * Created in initView. Confirming it either opens the main activity or returns RESULT_OK,
     * depending on where the paywall was opened from.
     */
    var buySuccessDialog: DialogBuySuccess? = null

    /**
     * Assigned in initData, so it must not be read before initData has run.
     */
    lateinit var interstitialAdsManager: InterstitialAdsManager

    override fun getLayoutRes(): Int {
        return R.layout.activity_pay_wall_onboarding_christmas
    }

    /**
     * Picks the interstitial configuration by entry point and starts loading ads only for users
     * who have not purchased.
     */
    override fun initData() {
        // The splash entry and every other entry use different ad unit and placement arguments. No
        // other value of sourceName changes the choice.
        interstitialAdsManager = if (sourceName == Constant.SPLASH_SCREEN) {
            InterstitialAdsManager(
                this,
                "YOUR_INTER_AD_UNIT_ID_ONBOARDING",
                "57"
            )
        } else {
            InterstitialAdsManager(
                this,
                "YOUR_INTER_AD_UNIT_ID_PAYWALL",
                "69"
            )
        }

        // The listener is attached before loadAds, so load callbacks always have a receiver.
        interstitialAdsManager.setListener(PayWallOnboardingInterAdListener(this))
        if (!isPurchase()) {
            interstitialAdsManager.loadAds()
        }
    }

    /**
     * Sets up the success dialog, the close button fade-in, the buy button effects and the
     * background images.
     */
    override fun initView() {
        analyticsManager.logEvent("PaywallScr_Christmas_Show")
        buySuccessDialog = DialogBuySuccess(this).apply {
            listener = object : DialogBuySuccess.Listener {
                override fun onConfirm() {
                    // From the splash screen there is no earlier screen to go back to, so the flow
                    // moves on to the main activity. From any other entry the caller gets
                    // RESULT_OK.
                    if (sourceName == Constant.SPLASH_SCREEN) {
                        openMainActivity()
                    } else {
                        Toast.makeText(
                            baseContext,
                            getString(R.string.buy_success),
                            Toast.LENGTH_LONG
                        ).show()
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }
        }
        // Runs once with false before any prices arrive. Card text is filled in later by the
        // billing callbacks.
        setDescriptionText(false)
        // The close button goes from fully transparent to fully opaque over 2000 ms, so it appears
        // only after a delay.
        ObjectAnimator.ofFloat(mBinding.imgClose, "alpha", 0f, 1f).apply {
            duration = 2000
            start()
        }

        // View.post queues the runnable on the main thread, so it runs after the current layout
        // work.
        mBinding.rootLayout.post(DelayedRunnable(this, 2))

        // All four scale values are 0.95, so a press and a release both shrink the button to 95%
        // of its size.
        BounceView.attach(mBinding.btnBuy).apply {
            pushInScaleX = 0.95f
            pushInScaleY = 0.95f
            popOutScaleX = 0.95f
            popOutScaleY = 0.95f
        }
        AppUtils.shineAnimationView(mBinding.btnBuy)

        // Glide is given the application context, so these loads are not tied to the activity's
        // lifecycle.
        Glide.with(applicationContext).load(R.drawable.hero_banner).into(mBinding.bgHeader)
        Glide.with(applicationContext).load(R.drawable.bg_bottom_pw_ob_ob_christmas).into(mBinding.bgBottom)
        Glide.with(applicationContext).load(R.drawable.bg_pw_ob_christmas).into(mBinding.imageView)
    }

    /**
     * Wires the close icon, the three plan cards, the buy button and the two controls of the claim
     * dialog.
     */
    override fun listener() {
        // The close icon uses its own listener rather than this activity's onClick, so it is not
        // handled by the when block below.
        mBinding.imgClose.setOnClickListener(AdsCancelClickListener(this, 2))
        mBinding.layoutItem1.setOnClickListener(this)
        mBinding.layoutItem2.setOnClickListener(this)
        mBinding.layoutItem3.setOnClickListener(this)
        mBinding.btnBuy.setOnClickListener(this)

        // The claim dialog's close and buy controls also go to separate listeners, which receive
        // different int arguments.
        mBinding.dialogClaim.closeImage.setOnClickListener(ViewClickListener(this, 2))
        mBinding.dialogClaim.btnBuy.setOnClickListener(ActivityClickListener(this, 1))
    }

    override fun observeViewModel() {

    }

    /**
     * Back is handled in layers: an open claim dialog is closed first, and only a second back
     * press leaves the screen.
     */
    override fun onBackPressed() {
        tracking("PaywallScr_Christmas_Back")
        if (mBinding.dialogClaim.root.visibility == View.VISIBLE) {
            showProductLayout()
        } else {
            // A splash entry goes on to the main activity instead of returning to the splash
            // screen.
            if (sourceName == Constant.SPLASH_SCREEN) {
                openMainActivity()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * The view must not be null, because !! throws otherwise. Only the three cards and the buy
     * button reach this method, since the close controls have their own listeners.
     */
    override fun onClick(view: View?) {
        // Every branch first sets billingInitialized. Each tracking call is guarded by isNotEmpty,
        // so no index lookup happens before plans exist.
        when (view!!.id) {
            mBinding.layoutItem1.id -> {
                billingInitialized = true
                if (iapItems.isNotEmpty()) {
                    tracking("PaywallScr_Christmas" + iapItems[selectedIndex].time)
                }
                onPageSelected(0)
            }

            mBinding.layoutItem2.id -> {
                billingInitialized = true
                if (iapItems.isNotEmpty()) {
                    tracking("PaywallScr_Christmas" + iapItems[selectedIndex].time)
                }
                onPageSelected(1)
            }

            mBinding.layoutItem3.id -> {
                billingInitialized = true
                if (iapItems.isNotEmpty()) {
                    tracking("PaywallScr_Christmas" + iapItems[selectedIndex].time)
                }
                onPageSelected(2)
            }

            // The event records the productId of the plan selected at this moment. The purchase
            // then uses the same selectedIndex.
            mBinding.btnBuy.id -> {
                billingInitialized = true
                if (iapItems.isNotEmpty()) {
                    tracking("PaywallScr_Christmas_Buy",
                        "sub_plan",
                        iapItems[selectedIndex].productId)
                }
                // Buying is blocked only while all three plans are still loading
                val isValidToBuy =
                    mBinding.progress3.visibility != View.VISIBLE || mBinding.progress2.visibility != View.VISIBLE || mBinding.progress1.visibility != View.VISIBLE
                // For example, if card 1 has loaded but cards 2 and 3 are still spinning, the buy
                // goes ahead.
                if (isValidToBuy) {
                    launchPurchase()
                }
            }
        }
    }

    /**
     * runOnUiThread puts the success handling on the main thread, whichever thread reports the
     * purchase.
     */
    override fun onPurchaseSuccess() {
        runOnUiThread(SwitchedRunnable(this, 0))
    }

    /**
     * Only a paywall opened from the splash screen is rebuilt after a cancel. From any other entry
     * the screen is left as it is.
     */
    override fun onPurchaseCanceled() {
        if (sourceName == Constant.SPLASH_SCREEN) {
            setupPaywallScreen()
        }
    }

    /**
     * Card indexes map 0 to layoutItem1, 1 to layoutItem2 and anything else to layoutItem3, so any
     * page above 1 selects card 3.
     */
    override fun onPageSelected(page: Int) {
        // A purchased plan (marked and disabled) can't be selected and keeps its background
        var shouldSubscribe = false
        // A card is skipped only when its purchased label is visible and it is also neither
        // clickable nor enabled, which is the state the step callbacks set.
        if (page == 0) {
            if (mBinding.txtPurcharsed1.visibility != View.VISIBLE || (mBinding.layoutItem1.isClickable || mBinding.layoutItem1.isEnabled)) {
                shouldSubscribe = true
                selectedIndex = 0
                mBinding.layoutItem1.setBackgroundResource(R.drawable.pw_ob_bg_item_selected)
            }

            // The other cards are reset only when the selection actually moved. Purchased cards
            // keep their purchased background during the reset.
            if (shouldSubscribe) {
                if (mBinding.txtPurcharsed2.visibility != View.VISIBLE || (mBinding.layoutItem2.isClickable || mBinding.layoutItem2.isEnabled)) {
                    mBinding.layoutItem2.setBackgroundResource(R.drawable.pw_ob_bg_item_unselected)
                }
                if (mBinding.txtPurcharsed3.visibility != View.VISIBLE || (mBinding.layoutItem3.isClickable || mBinding.layoutItem3.isEnabled)) {
                    mBinding.layoutItem3.setBackgroundResource(R.drawable.pw_ob_bg_item_unselected)
                }
            }
        } else if (page == 1) {
            if (mBinding.txtPurcharsed2.visibility != View.VISIBLE || (mBinding.layoutItem2.isClickable || mBinding.layoutItem2.isEnabled)) {
                shouldSubscribe = true
                selectedIndex = 1
                mBinding.layoutItem2.setBackgroundResource(R.drawable.pw_ob_bg_item_selected)
            }

            if (shouldSubscribe) {
                if (mBinding.txtPurcharsed1.visibility != View.VISIBLE || (mBinding.layoutItem1.isClickable || mBinding.layoutItem1.isEnabled)) {
                    mBinding.layoutItem1.setBackgroundResource(R.drawable.pw_ob_bg_item_unselected)
                }
                if (mBinding.txtPurcharsed3.visibility != View.VISIBLE || (mBinding.layoutItem3.isClickable || mBinding.layoutItem3.isEnabled)) {
                    mBinding.layoutItem3.setBackgroundResource(R.drawable.pw_ob_bg_item_unselected)
                }
            }
        } else {
            if (mBinding.txtPurcharsed3.visibility != View.VISIBLE || (mBinding.layoutItem3.isClickable || mBinding.layoutItem3.isEnabled)) {
                shouldSubscribe = true
                selectedIndex = 2
                mBinding.layoutItem3.setBackgroundResource(R.drawable.pw_ob_bg_item_selected)
            }

            if (shouldSubscribe) {
                if (mBinding.txtPurcharsed1.visibility != View.VISIBLE || (mBinding.layoutItem1.isClickable || mBinding.layoutItem1.isEnabled)) {
                    mBinding.layoutItem1.setBackgroundResource(R.drawable.pw_ob_bg_item_unselected)
                }
                if (mBinding.txtPurcharsed2.visibility != View.VISIBLE || (mBinding.layoutItem2.isClickable || mBinding.layoutItem2.isEnabled)) {
                    mBinding.layoutItem2.setBackgroundResource(R.drawable.pw_ob_bg_item_unselected)
                }
            }
        }

        // This line runs even when the selection was refused. For example, tapping a purchased
        // card 2 while card 1 is selected leaves selectedIndex at 0, and the text stays on plan 0.
        // offerNames must hold an entry at selectedIndex.
        mBinding.txtContentIap.text = offerNames[selectedIndex]
        // Hides the buy button spinner and shows its label once a plan has been chosen.
        mBinding.progress4.visibility = View.INVISIBLE
        mBinding.txtBuy.visibility = View.VISIBLE
    }

    /**
     * Marks card 1 as owned: it shows the purchased label, hides both prices and disables the
     * card. onPageSelected then refuses to select it or repaint it.
     */
    override fun onFirstStep() {
        mBinding.txtPurcharsed1.visibility = View.VISIBLE
        mBinding.txtPriceOrigin1.visibility = View.GONE
        mBinding.layoutItem1.background = resources.getDrawable(R.drawable.pw_ob_bg_item_purchased)
        mBinding.layoutItem1.apply {
            isClickable = false
            isEnabled = false
        }

        mBinding.txtPrice1.visibility = View.GONE
    }

    /**
     * Does the same as onFirstStep, but for card 2.
     */
    override fun onSecondStep() {
        mBinding.txtPurcharsed2.visibility = View.VISIBLE
        mBinding.txtPriceOrigin2.visibility = View.GONE
        mBinding.layoutItem2.background =
            resources.getDrawable(R.drawable.pw_ob_bg_item_purchased)
        mBinding.layoutItem2.apply {
            isClickable = false
            isEnabled = false
        }

        mBinding.txtPrice2.visibility = View.GONE
    }

    /**
     * Does the same as onFirstStep, but for card 3.
     */
    override fun onThirdStep() {
        mBinding.txtPurcharsed3.visibility = View.VISIBLE
        mBinding.txtPriceOrigin3.visibility = View.GONE
        mBinding.layoutItem3.background = resources.getDrawable(R.drawable.pw_ob_bg_item_purchased)
        mBinding.layoutItem3.apply {
            isClickable = false
            isEnabled = false
        }

        mBinding.txtPrice3.visibility = View.GONE
    }

    /**
     * Builds the claim dialog sentence from the current price and the original price. The current
     * price is made bold, colored and larger, and the original price is struck through.
     */
    override fun onProductDetailsLoaded(
        productDetails: ProductDetails, productDetailsOrigin: ProductDetails
    ) {
        // The loaded product is stored in lastProductId, a field of the base class.
        lastProductId = productDetails.productId
        Log.e("KAI", "updatePrice:productDetails " + productDetails.productId)
        Log.e("KAI", "updatePrice:productDetailsOrigin " + productDetailsOrigin.productId)
        val productId = productDetails.productId
        Log.e("KAI", "updatePrice: $productId")
        val priceNow = AppUtils.getFormattedPrice2(productDetails, "subs", null)
        val priceOrigin = AppUtils.getFormattedPrice2(productDetailsOrigin, "subs", null)
        val priceMessage = getString(R.string.only_per_s, priceNow, priceOrigin)
        val spannableString = SpannableString(priceMessage)

        // Spans are placed by searching the formatted message. Each price must appear in it word
        // for word, because indexOf returns -1 otherwise and setSpan rejects a negative start. If
        // both prices format the same, both searches find the first occurrence.
        val indexPriceNow = priceMessage.indexOf(priceNow)
        val indexPriceNowEnd = indexPriceNow + priceNow.length
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            indexPriceNow,
            indexPriceNowEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFE585")),
            indexPriceNow,
            indexPriceNowEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The absolute size comes from an _18sdp dimension, so it scales with screen width.
        spannableString.setSpan(
            AbsoluteSizeSpan(
                resources.getDimensionPixelSize(
                    com.intuit.sdp.R.dimen._18sdp
                )
            ),
            indexPriceNow,
            indexPriceNowEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The struck-through part covers the original price and the "/year" suffix
        val indexPriceOrigin = priceMessage.indexOf(priceOrigin)
        // The extra 1 covers one character between the price and the year word. For example, a
        // price of 6 characters at index 20 with a 4-letter year word gives an end of 20 + 6 + 4 +
        // 1 = 31.
        val indexPriceOriginEnd =
            indexPriceOrigin + priceOrigin.length + getString(R.string.year).length + 1
        spannableString.setSpan(
            StrikethroughSpan(),
            indexPriceOrigin,
            indexPriceOriginEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        mBinding.dialogClaim.contentText.text = spannableString
        // The flag is set only after the dialog text has been assigned.
        pricesLoaded = true
    }

    /**
     * Fills card 1 with its price, period label and strike-through original price, and stores that
     * plan's description in offerNames[index]. The body matches onSkuSelected and onSkuLoaded,
     * which fill cards 2 and 3 in the same way.
     */
    override fun onSkuPurchased(productDetails: ProductDetails, sku: IapItem, index: Int) {
        val productId = sku.productId
        Log.e("KAI", "updatePrice1: " + productDetails.productId + "##" + productId)
        mBinding.progress1.visibility = View.INVISIBLE
        mBinding.layoutPrice1.visibility = View.VISIBLE
        var priceFirstWeek: String? = null
        var priceAfterWeek: String? = null

        var time = ""
        // Only typeIap "sub" is treated as a subscription. Any other value is priced as a one-time
        // in-app product.
        val isSub = sku.typeIap == "sub"
        val offerDetails = productDetails.subscriptionOfferDetails
        if (isSub) {
            priceAfterWeek = AppUtils.getFormattedPrice2(productDetails, "subs", null)
            // A first offer with more than one pricing phase means there is an introductory price.
            // The first offer and its pricing phase list must be present, or !! throws.
            if (offerDetails?.get(0)?.pricingPhases?.pricingPhaseList!!.size > 1) {
                offerTokens[index] = offerDetails?.get(0)?.offerId
                val offerToken = offerDetails?.get(0)?.offerToken
                priceFirstWeek = AppUtils.getFormattedPrice2(productDetails, "subs", offerToken)
                offerNames[index] = getString(
                    R.string.s_for_the_first_week_then_s_week_after_trial_ends_auto_renew_cancel_anytime,
                    priceFirstWeek, priceAfterWeek
                )
            }
        } else {
            priceAfterWeek = AppUtils.getFormattedPrice2(productDetails, "inapp", null)
        }

        // The yearly, monthly and weekly branches also need the first offer's pricing phases. With
        // an intro phase, the label becomes first_week and the description set above is kept.
        // Without one, the description is replaced by the plain auto-renew text for that period.
        time = if (sku.time == "yearly") {
            val pricingPhases =
                offerDetails?.get(0)?.pricingPhases?.pricingPhaseList
            if (pricingPhases!!.size > 1) {
                getString(R.string.first_week)
            } else {
                offerNames[index] = getString(
                    R.string.s_s_auto_renew_cancel_anytime,
                    priceAfterWeek,
                    getString(R.string.year)
                )
                getString(R.string.yearly)
            }
        } else if (sku.time == "monthly") {
            val pricingPhases =
                offerDetails?.get(0)?.pricingPhases?.pricingPhaseList
            if (pricingPhases!!.size > 1) {
                getString(R.string.first_week)
            } else {
                offerNames[index] = getString(
                    R.string.s_s_auto_renew_cancel_anytime,
                    priceAfterWeek,
                    getString(R.string.month)
                )
                getString(R.string.monthly)
            }
        } else if (sku.time == "weekly") {
            val pricingPhases =
                offerDetails?.get(0)?.pricingPhases?.pricingPhaseList
            if (pricingPhases!!.size > 1) {
                getString(R.string.first_week)
            } else {
                offerNames[index] = getString(
                    R.string.s_s_auto_renew_cancel_anytime,
                    priceAfterWeek,
                    getString(R.string.week)
                )
                getString(R.string.weekly)
            }
        } else if (sku.time == "lifetime") {
            // A lifetime plan is described as a one-time price. Any unknown time value gives an
            // empty label and leaves offerNames[index] unchanged.
            offerNames[index] = getString(R.string.one_time_purchased_with_s, priceAfterWeek)
            getString(R.string.lifetime)
        } else {
            ""
        }
        mBinding.txtTime1.text = time

        // With an intro price, the card shows the intro price as its main price and the full price
        // struck through as the original. For example, a yearly plan with an intro phase shows the
        // first-week price, with the renewal price crossed out beside it.
        if (priceFirstWeek != null) {
            // A card already marked purchased does not get its original price shown again, because
            // its step callback hid that view.
            if (mBinding.txtPurcharsed1.visibility != View.VISIBLE) {
                mBinding.txtPriceOrigin1.visibility = View.VISIBLE
                mBinding.txtPriceOrigin1.text = priceAfterWeek
                mBinding.txtPriceOrigin1.paintFlags = mBinding.txtPriceOrigin1.paintFlags or
                        Paint.STRIKE_THRU_TEXT_FLAG
            }

            mBinding.txtPrice1.text = priceFirstWeek
        } else {
            mBinding.txtPriceOrigin1.visibility = View.GONE
            mBinding.txtPrice1.text = priceAfterWeek
        }
    }

    /**
     * Fills card 2, using progress2 and the second set of price views. The logic matches
     * onSkuPurchased.
     */
    override fun onSkuSelected(productDetails: ProductDetails, sku: IapItem, index: Int) {
        mBinding.progress2.visibility = View.INVISIBLE
        mBinding.layoutPrice2.visibility = View.VISIBLE
        var priceFirstWeek: String? = null
        var priceAfterWeek: String? = null

        var time = ""
        val isSub = sku.typeIap == "sub"
        val offerDetails = productDetails.subscriptionOfferDetails
        if (isSub) {
            priceAfterWeek = AppUtils.getFormattedPrice2(productDetails, "subs", null)
            if (offerDetails?.get(0)?.pricingPhases?.pricingPhaseList!!.size > 1) {
                offerTokens[index] = offerDetails?.get(0)?.offerId
                val offerToken = offerDetails?.get(0)?.offerToken
                priceFirstWeek = AppUtils.getFormattedPrice2(productDetails, "subs", offerToken)
                offerNames[index] = getString(
                    R.string.s_for_the_first_week_then_s_week_after_trial_ends_auto_renew_cancel_anytime,
                    priceFirstWeek, priceAfterWeek
                )
            }
        } else {
            priceAfterWeek = AppUtils.getFormattedPrice2(productDetails, "inapp", null)
        }

        time = if (sku.time == "yearly") {
            val pricingPhases =
                offerDetails?.get(0)?.pricingPhases?.pricingPhaseList
            if (pricingPhases!!.size > 1) {
                getString(R.string.first_week)
            } else {
                offerNames[index] = getString(
                    R.string.s_s_auto_renew_cancel_anytime,
                    priceAfterWeek,
                    getString(R.string.year)
                )
                getString(R.string.yearly)
            }
        } else if (sku.time == "monthly") {
            val pricingPhases =
                offerDetails?.get(0)?.pricingPhases?.pricingPhaseList
            if (pricingPhases!!.size > 1) {
                getString(R.string.first_week)
            } else {
                offerNames[index] = getString(
                    R.string.s_s_auto_renew_cancel_anytime,
                    priceAfterWeek,
                    getString(R.string.month)
                )
                getString(R.string.monthly)
            }
        } else if (sku.time == "weekly") {
            val pricingPhases =
                offerDetails?.get(0)?.pricingPhases?.pricingPhaseList
            if (pricingPhases!!.size > 1) {
                getString(R.string.first_week)
            } else {
                offerNames[index] = getString(
                    R.string.s_s_auto_renew_cancel_anytime,
                    priceAfterWeek,
                    getString(R.string.week)
                )
                getString(R.string.weekly)
            }
        } else if (sku.time == "lifetime") {
            offerNames[index] = getString(R.string.one_time_purchased_with_s, priceAfterWeek)
            getString(R.string.lifetime)
        } else {
            ""
        }
        mBinding.txtTime2.text = time

        if (priceFirstWeek != null) {
            if (mBinding.txtPurcharsed2.visibility != View.VISIBLE) {
                mBinding.txtPriceOrigin2.visibility = View.VISIBLE
                mBinding.txtPriceOrigin2.text = priceAfterWeek
                mBinding.txtPriceOrigin2.paintFlags = mBinding.txtPriceOrigin2.paintFlags or
                        Paint.STRIKE_THRU_TEXT_FLAG
            }

            mBinding.txtPrice2.text = priceFirstWeek
        } else {
            mBinding.txtPriceOrigin2.visibility = View.GONE
            mBinding.txtPrice2.text = priceAfterWeek
        }
    }

    /**
     * Fills card 3, using progress3 and the third set of price views. When all three cards have
     * loaded, all three spinners are hidden.
     */
    override fun onSkuLoaded(productDetails: ProductDetails, sku: IapItem, index: Int) {
        mBinding.progress3.visibility = View.INVISIBLE
        mBinding.layoutPrice3.visibility = View.VISIBLE
        var priceFirstWeek: String? = null
        var priceAfterWeek: String? = null

        var time = ""
        val isSub = sku.typeIap == "sub"
        val offerDetails = productDetails.subscriptionOfferDetails
        if (isSub) {
            priceAfterWeek = AppUtils.getFormattedPrice2(productDetails, "subs", null)
            if (offerDetails?.get(0)?.pricingPhases?.pricingPhaseList!!.size > 1) {
                offerTokens[index] = offerDetails?.get(0)?.offerId
                val offerToken = offerDetails?.get(0)?.offerToken
                priceFirstWeek = AppUtils.getFormattedPrice2(productDetails, "subs", offerToken)
                offerNames[index] = getString(
                    R.string.s_for_the_first_week_then_s_week_after_trial_ends_auto_renew_cancel_anytime,
                    priceFirstWeek, priceAfterWeek
                )
            }
        } else {
            priceAfterWeek = AppUtils.getFormattedPrice2(productDetails, "inapp", null)
        }

        time = if (sku.time == "yearly") {
            val pricingPhases =
                offerDetails?.get(0)?.pricingPhases?.pricingPhaseList
            if (pricingPhases!!.size > 1) {
                getString(R.string.first_week)
            } else {
                offerNames[index] = getString(
                    R.string.s_s_auto_renew_cancel_anytime,
                    priceAfterWeek,
                    getString(R.string.year)
                )
                getString(R.string.yearly)
            }
        } else if (sku.time == "monthly") {
            val pricingPhases =
                offerDetails?.get(0)?.pricingPhases?.pricingPhaseList
            if (pricingPhases!!.size > 1) {
                getString(R.string.first_week)
            } else {
                offerNames[index] = getString(
                    R.string.s_s_auto_renew_cancel_anytime,
                    priceAfterWeek,
                    getString(R.string.month)
                )
                getString(R.string.monthly)
            }
        } else if (sku.time == "weekly") {
            val pricingPhases =
                offerDetails?.get(0)?.pricingPhases?.pricingPhaseList
            if (pricingPhases!!.size > 1) {
                getString(R.string.first_week)
            } else {
                offerNames[index] = getString(
                    R.string.s_s_auto_renew_cancel_anytime,
                    priceAfterWeek,
                    getString(R.string.week)
                )
                getString(R.string.weekly)
            }
        } else if (sku.time == "lifetime") {
            offerNames[index] = getString(R.string.one_time_purchased_with_s, priceAfterWeek)
            getString(R.string.lifetime)
        } else {
            ""
        }
        mBinding.txtTime3.text = time

        if (priceFirstWeek != null) {
            if (mBinding.txtPurcharsed3.visibility != View.VISIBLE) {
                mBinding.txtPriceOrigin3.visibility = View.VISIBLE
                mBinding.txtPriceOrigin3.text = priceAfterWeek
                mBinding.txtPriceOrigin3.paintFlags = mBinding.txtPriceOrigin3.paintFlags or
                        Paint.STRIKE_THRU_TEXT_FLAG
            }

            mBinding.txtPrice3.text = priceFirstWeek
        } else {
            mBinding.txtPriceOrigin3.visibility = View.GONE
            mBinding.txtPrice3.text = priceAfterWeek
        }
    }

    companion object {
        /**
         * Index 0 is the layoutItem1 card in onPageSelected.
         */
        const val DEFAULT_PLAN_INDEX = 0
    }
}
