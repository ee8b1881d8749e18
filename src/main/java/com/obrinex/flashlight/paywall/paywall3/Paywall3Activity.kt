/*
 * Builds a paywall screen that shows an auto-scrolling feature carousel, three plan slots, a buy
 * button and tappable terms and privacy links. The base paywall class owns the shared purchase
 * state: iapItems, selectedIndex, offerNames, offerTokens and saleDialog. The onSkuPurchased,
 * onSkuSelected and onSkuLoaded callbacks fill slots 1, 2 and 3 with prices and titles and write
 * the per-plan offer text into offerNames. onPageSelected reads that text when a slot is tapped,
 * and onFirstStep, onSecondStep and onThirdStep lock a slot as bought. Every selection and price
 * callback checks the locked state, so a bought slot keeps its bought look.
 */
package com.obrinex.flashlight.paywall.paywall3

import android.graphics.Paint
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.obrinex.flashlight.R
import com.obrinex.flashlight.customview.BounceView
import com.obrinex.flashlight.customview.WordClickableSpan
import com.obrinex.flashlight.databinding.ActivityPaywall3Binding
import com.obrinex.flashlight.model.Paywall3Item
import com.obrinex.flashlight.paywall.AutoScrollAdapter
import com.obrinex.flashlight.paywall.BasePaywallActivity
import com.obrinex.flashlight.ui.iap.IapItem
import com.obrinex.flashlight.ultil.AppUtils
import app.ui.listeners.PaywallIapClickListener

/**
 * Implements View.OnClickListener itself, so the three plan slots and the buy button all send
 * their taps to the single onClick below.
 */
class Paywall3Activity : BasePaywallActivity<ActivityPaywall3Binding>(),
    View.OnClickListener {
    companion object {
        /**
         * The plan index handed to the close button's PaywallIapClickListener.
         */
        const val DEFAULT_SELECTED_PLAN = 0
    }

    /**
     * Holds the carousel adapter built in initData. It stays null until initData runs.
     */
    var adapter: AutoScrollAdapter? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_paywall_3
    }

    /**
     * Builds the two carousel pages, each with a drawable, a title and a description, and starts
     * automatic paging.
     */
    override fun initData() {
        val list = ArrayList<Paywall3Item>()
        list.add(
            Paywall3Item(
                R.drawable.paywall_3_person_1,
                getString(R.string.remove_adsvertise),
                getString(R.string.remove_all_annoying_advertise)
            )
        )
        list.add(
            Paywall3Item(
                R.drawable.paywall_3_person_3,
                getString(R.string.led_text),
                getString(R.string.show_your_message_to_everyone)
            )
        )

        // The adapter takes the activity as context together with the fixed list. Adding a page
        // only needs another Paywall3Item in the list above.
        adapter = AutoScrollAdapter(this,list)
        mBinding.viewPager.setAdapter(adapter)

        // Autoplay is switched on with an autoDuration of 2000 and an animated indicator. These
        // settings apply to the viewPager, not to the adapter.
        mBinding.viewPager.setAutoPlay(true)
        mBinding.viewPager.autoDuration = 2000
        mBinding.viewPager.setIndicatorAnimed(true)
    }

    /**
     * Turns the terms and privacy labels into links and gives the buy button a press animation.
     */
    override fun initView() {
        val str = SpannableString(getString(R.string.terms))
        // The span runs from 0 to the full length of the localized string, so the whole label is
        // one link, whatever its length in each language. The flag value of 0 is passed as the
        // span flags.
        str.setSpan(
            WordClickableSpan("https://policy.app.example/terms-conditions/flashlight"),
            0,
            getString(R.string.terms).length,
            0
        )
        mBinding.txtTerms.text = str
        // LinkMovementMethod is what sends taps on a ClickableSpan to that span. Without it the
        // label would only display and would not open the link.
        mBinding.txtTerms.movementMethod = LinkMovementMethod.getInstance()
        val strDemo = SpannableString(getString(R.string.privacy_policies))

        strDemo.setSpan(
            WordClickableSpan("https://policy.app.example/privacy-policy/flashlight"),
            0,
            getString(R.string.privacy_policies).length,
            0
        )
        mBinding.txtPolicy.text = strDemo
        mBinding.txtPolicy.movementMethod = LinkMovementMethod.getInstance()

        // Both the press scale and the release scale are set to 0.95 on each axis.
        val bounceView = BounceView.attach(mBinding.btnBuy)
        bounceView.pressScaleX = 0.95f
        bounceView.pressScaleY = 0.95f
        bounceView.releaseScaleX = 0.95f
        bounceView.releaseScaleY = 0.95f
    }


    /**
     * The close icon gets its own PaywallIapClickListener, built with this activity and
     * DEFAULT_SELECTED_PLAN. The slots and the buy button go to this activity's onClick.
     */
    override fun listener() {
        mBinding.imgClose.setOnClickListener(PaywallIapClickListener(this, DEFAULT_SELECTED_PLAN))
        mBinding.layoutItem1.setOnClickListener(this)
        mBinding.layoutItem2.setOnClickListener(this)
        mBinding.layoutItem3.setOnClickListener(this)
        mBinding.btnBuy.setOnClickListener(this)
    }

    override fun observeViewModel() {
        // no need
    }

    /**
     * Shows the special-deal dialog in place of closing the screen, at most once per activity
     * instance.
     */
    override fun onBackPressed() {
        // All four conditions must hold: no purchase yet, the deal is enabled, the dialog is not
        // already showing, and it has not been shown before. Otherwise the screen goes back at
        // once.
        if (!isPurchase() && showSpecialDeal && !saleDialog?.isShowing!! && !specialDialogShown) {
            // Dismissing the dialog finishes the back navigation that was held off, so the user
            // leaves after closing the offer.
            saleDialog?.onDismissClick = {
                super.onBackPressed()
            }
            // The flag is set before show(), so a second back press skips the dialog and goes
            // straight to super.onBackPressed.
            specialDialogShown = true
            saleDialog?.show()
        } else
            super.onBackPressed()

    }

    /**
     * Routes each tap by comparing view ids against the binding. Slot taps log an event and then
     * change the selection, and the buy tap logs the chosen product and starts the purchase.
     */
    override fun onClick(v: View?) {
        // Asserts that the view is non-null, so a null view throws here before any id is compared.
        v!!
        // Each slot branch logs the time of iapItems[selectedIndex] before onPageSelected changes
        // selectedIndex. The event therefore carries the plan that was selected before this tap.
        // The isNotEmpty check skips logging while no plans are loaded.
        if (v.id == mBinding.layoutItem1.id) {
            if (iapItems.isNotEmpty())
                analyticsManager.logEvent("PaywallScr_Inapp" + iapItems[selectedIndex].time)
            onPageSelected(0)
        } else if (v.id == mBinding.layoutItem2.id) {
            if (iapItems.isNotEmpty())
                analyticsManager.logEvent("PaywallScr_Inapp" + iapItems[selectedIndex].time)
            onPageSelected(1)
        } else if (v.id == mBinding.layoutItem3.id) {
            if (iapItems.isNotEmpty())
                analyticsManager.logEvent("PaywallScr_Inapp" + iapItems[selectedIndex].time)
            onPageSelected(2)
        } else if (v.id == mBinding.btnBuy.id) {
            // Logs the productId of the currently selected plan under the "sub_plan" parameter,
            // only when plans exist. launchPurchase below runs either way.
            if (iapItems.isNotEmpty()) {
                analyticsManager.logEventWithParam(
                    "PaywallScr_Inapp_Buy",
                    "sub_plan",
                    iapItems[selectedIndex].productId
                )
            }

            launchPurchase()
        }
    }

    /**
     * Only adds an analytics event for the system back key. Returning super's result leaves the
     * normal key handling, including back, unchanged.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            analyticsManager.logEvent("PaywallScr_Inapp_BackSystem")
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Makes one slot look selected and the other two look unselected, and updates the shared offer
     * text and the buy label. Positions 0 and 1 are handled by name, and any other value takes the
     * third-slot branch.
     */
    override fun onPageSelected(position: Int) {
        // receive position 0,1,2
        mBinding.progress4.visibility = View.INVISIBLE
        mBinding.txtBuy.visibility = View.VISIBLE
        // offerNames is indexed before the bought-slot guard, so tapping a bought slot still
        // changes the offer text even though the selection stays the same. A position outside
        // offerNames throws here.
        mBinding.txtContentIap.text = offerNames[position]
        mBinding.txtBuy.text = getString(R.string._continue)
        // A slot counts as bought only when txtPurcharsedN is visible and its layout is neither
        // clickable nor enabled. onFirstStep, onSecondStep and onThirdStep set exactly those three
        // states.
        if (position == 0) {
            // Returning early leaves selectedIndex and every slot background untouched, so a
            // bought plan can never become the purchase target.
            if (mBinding.txtPurcharsed1.isVisible && !mBinding.layoutItem1.isClickable && !mBinding.layoutItem1.isEnabled) return
            selectedIndex = 0
            mBinding.layoutItem1.setBackgroundResource(R.drawable.paywall_3_bg_item_selected)
            mBinding.txtTime1.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_select_paywall,
                0,
                0,
                0
            )
            // The other slots are reset to unselected only when they are not bought. This keeps
            // the bought background and icon set by the step methods.
            if (mBinding.txtPurcharsed2.isVisible && !mBinding.layoutItem2.isClickable && !mBinding.layoutItem2.isEnabled) {
                // do nothing
            } else {
                mBinding.layoutItem2.setBackgroundResource(R.drawable.paywall_3_bg_item_unselected)
                mBinding.txtTime2.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_none_select_paywall,
                    0,
                    0,
                    0
                )
            }
            if (mBinding.txtPurcharsed3.isVisible && !mBinding.layoutItem3.isClickable && !mBinding.layoutItem3.isEnabled) {
                // do nothing
            } else {
                mBinding.layoutItem3.setBackgroundResource(R.drawable.paywall_3_bg_item_unselected)
                mBinding.txtTime3.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_none_select_paywall,
                    0,
                    0,
                    0
                )
            }
        } else if (position == 1) {
            // The same guard and reset pattern as position 0, with slot 2 as the selected one.
            if (mBinding.txtPurcharsed2.isVisible && !mBinding.layoutItem2.isClickable && !mBinding.layoutItem2.isEnabled) return
            selectedIndex = 1
            mBinding.layoutItem2.setBackgroundResource(R.drawable.paywall_3_bg_item_selected)
            mBinding.txtTime2.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_select_paywall,
                0,
                0,
                0
            )

            if (mBinding.txtPurcharsed1.isVisible && !mBinding.layoutItem1.isClickable && !mBinding.layoutItem1.isEnabled) {
                // do nothing
            } else {
                mBinding.layoutItem1.setBackgroundResource(R.drawable.paywall_3_bg_item_unselected)
                mBinding.txtTime1.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_none_select_paywall,
                    0,
                    0,
                    0
                )
            }
            if (mBinding.txtPurcharsed3.isVisible && !mBinding.layoutItem3.isClickable && !mBinding.layoutItem3.isEnabled) {
                // do nothing
            } else {
                mBinding.layoutItem3.setBackgroundResource(R.drawable.paywall_3_bg_item_unselected)
                mBinding.txtTime3.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_none_select_paywall,
                    0,
                    0,
                    0
                )
            }
        } else {
            // Reached for 2 and any other position. It selects slot 3 under the same bought-slot
            // guard.
            if (mBinding.txtPurcharsed3.isVisible && !mBinding.layoutItem3.isClickable && !mBinding.layoutItem3.isEnabled) return
            selectedIndex = 2
            mBinding.layoutItem3.setBackgroundResource(R.drawable.paywall_3_bg_item_selected)
            mBinding.txtTime3.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_select_paywall,
                0,
                0,
                0
            )

            if (mBinding.txtPurcharsed1.isVisible && !mBinding.layoutItem1.isClickable && !mBinding.layoutItem1.isEnabled) {
                // do nothing
            } else {
                mBinding.layoutItem1.setBackgroundResource(R.drawable.paywall_3_bg_item_unselected)
                mBinding.txtTime1.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_none_select_paywall,
                    0,
                    0,
                    0
                )
            }
            if (mBinding.txtPurcharsed2.isVisible && !mBinding.layoutItem2.isClickable && !mBinding.layoutItem2.isEnabled) {
                // do nothing
            } else {
                mBinding.layoutItem2.setBackgroundResource(R.drawable.paywall_3_bg_item_unselected)
                mBinding.txtTime2.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_none_select_paywall,
                    0,
                    0,
                    0
                )
            }
        }
    }

    /**
     * Locks slot 1 as bought: it shows the purchased label, hides the struck original price,
     * applies the bought background and clears the check icon. It disables the slot and greys its
     * texts.
     */
    override fun onFirstStep() {
        mBinding.txtPurcharsed1.visibility = View.VISIBLE
        mBinding.txtPriceOrigin1.visibility = View.GONE
        mBinding.layoutItem1.setBackgroundResource(R.drawable.paywall_3_bg_item_bought)
        mBinding.txtTime1.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_none_select_paywall,
            0,
            0,
            0
        )
        // Making the slot neither clickable nor enabled is part of the bought test in
        // onPageSelected, so these two lines and the visible label must stay together.
        mBinding.layoutItem1.isClickable = false
        mBinding.layoutItem1.isEnabled = false
        mBinding.txtTime1.setTextColor(resources.getColor(R.color.colorPurchased))
        mBinding.txtPurcharsed1.setTextColor(resources.getColor(R.color.colorPurchasedPW3))
        mBinding.txtPrice1.setTextColor(resources.getColor(R.color.colorPurchased))

    }

    /**
     * Locks slot 2 as bought in the same way as onFirstStep, setting the three states that
     * onPageSelected checks.
     */
    override fun onSecondStep() {
        mBinding.txtPurcharsed2.visibility = View.VISIBLE
        mBinding.txtPriceOrigin2.visibility = View.GONE
        mBinding.layoutItem2.setBackgroundResource(R.drawable.paywall_3_bg_item_bought)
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

    }

    /**
     * Locks slot 3 as bought in the same way as onFirstStep, setting the three states that
     * onPageSelected checks.
     */
    override fun onThirdStep() {
        mBinding.txtPurcharsed3.visibility = View.VISIBLE
        mBinding.txtPriceOrigin3.visibility = View.GONE
        mBinding.layoutItem3.setBackgroundResource(R.drawable.paywall_3_bg_item_bought)
        mBinding.txtTime3.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_none_select_paywall,
            0,
            0,
            0
        )
        mBinding.layoutItem3.isClickable = false
        mBinding.layoutItem3.isEnabled = false
        mBinding.txtTime3.setTextColor(resources.getColor(R.color.colorPurchased))
        mBinding.txtPurcharsed3.setTextColor(resources.getColor(R.color.colorPurchasedPW3))
        mBinding.txtPrice3.setTextColor(resources.getColor(R.color.colorPurchased))

    }

    /**
     * Fills slot 1 from the product details. The index parameter chooses the entry written in
     * offerNames and offerTokens, but the views updated here are always slot 1's.
     */
    override fun onSkuPurchased(skuDetails: ProductDetails, iapItem: IapItem, index: Int) {
        mBinding.progress1.visibility = View.INVISIBLE
        mBinding.layoutPrice1.visibility = View.VISIBLE


        // Only items with typeIap "sub" are treated as subscriptions. Everything else is priced as
        // a one-time INAPP product.
        val isFreeTrialExisted = iapItem.typeIap == "sub"
        var freeTrialPrice: String? = null
        var title: String? = ""
        val offerDetails = skuDetails.subscriptionOfferDetails

        // The full price is formatted with a null offer token. That is the plain price shown to
        // the user, or struck through next to a trial price.
        val realPrice =
            if (isFreeTrialExisted) {
                //this is subscription
                AppUtils.getFormattedPrice2(
                    skuDetails,
                    BillingClient.ProductType.SUBS,
                    null
                )

            } else {
                //this is inapp
                AppUtils.getFormattedPrice2(
                    skuDetails,
                    BillingClient.ProductType.INAPP,
                    null
                )
            }

        if (isFreeTrialExisted) {
            //this is subscription
            if (offerDetails?.get(0)?.pricingPhases?.pricingPhaseList?.size!! > 1) {
                // A trial is detected when the first subscription offer has more than one pricing
                // phase. For example, a discounted first week followed by the regular price gives
                // a phase count of 2, while a single regular phase gives 1 and skips this branch.
                // This line stores that offer's offerId in offerTokens for this plan.
                offerTokens[index] = offerDetails?.get(0)?.offerId
                // The trial price is formatted with the first offer's offerToken, so it reflects
                // the offer's first phase rather than the base price.
                freeTrialPrice = AppUtils.getFormattedPrice2(
                    skuDetails,
                    BillingClient.ProductType.SUBS,
                    offerDetails?.get(0)?.offerToken
                )
                // The trial text takes the trial price first and the full price second.
                offerNames[index] = getString(
                    R.string.s_for_the_first_week_then_s_week_after_trial_ends_auto_renew_cancel_anytime,
                    freeTrialPrice,
                    realPrice
                )
            }

        }


        // For timed plans, the same phase-count test chooses the title. With a trial the title
        // reads as the first week and the offerNames text set above is kept. Without one the title
        // is the period name and offerNames gets the price-per-period text, which replaces any
        // earlier text.
        if (iapItem.time == "yearly") {

            // for free trial
            if (offerDetails?.get(0)?.pricingPhases?.pricingPhaseList?.size!! > 1) {
                title = getString(R.string.first_week)
            } else {
                title = getString(R.string.yearly)
                offerNames[index] =
                    getString(
                        R.string.s_per_s_nauto_renew_cancel_anytime,
                        realPrice,
                        getString(R.string.year)
                    )
            }

        } else if (iapItem.time == "monthly") {
            if (offerDetails?.get(0)?.pricingPhases?.pricingPhaseList?.size!! > 1) {
                title = getString(R.string.first_week)
            } else {
                title = getString(R.string.monthly)
                offerNames[index] =
                    getString(
                        R.string.s_per_s_nauto_renew_cancel_anytime,
                        realPrice,
                        getString(R.string.month)
                    )
            }
        } else if (iapItem.time == "weekly") {
            if (offerDetails?.get(0)?.pricingPhases?.pricingPhaseList?.size!! > 1) {
                title = getString(R.string.first_week)
            } else {
                title = getString(R.string.weekly)
                offerNames[index] =
                    getString(
                        R.string.s_per_s_nauto_renew_cancel_anytime,
                        realPrice,
                        getString(R.string.week)
                    )
            }

        } else if (iapItem.time == "lifetime") {
            // A lifetime plan has no trial branch. It always gets the lifetime title and the
            // best-value text.
            title = getString(R.string.lifetime)
            offerNames[index] =
                getString(R.string.one_time_purchased_nbest_value)

            // maping information to special sale dialog
            saleDialog?.let {
                // get original price
                val priceOrigin = skuDetails.oneTimePurchaseOfferDetails!!.priceAmountMicros.toFloat()
                // The sale dialog receives the lifetime price twice: as raw micros converted to
                // Float (for example 4,990,000 for a price of 4.99) and as a formatted string.
                // This happens only when saleDialog exists.
                val originPrice = AppUtils.getFormattedPrice2(
                    skuDetails,
                    BillingClient.ProductType.INAPP,
                    null
                )
                it.originalPriceValue = priceOrigin
                it.originalPrice = originPrice
            }
        }

        // A time value that matches none of the four cases leaves title as the empty string it
        // started with.
        mBinding.txtTime1.text = title
        // freeTrialPrice is non-null only when the trial branch ran. In that case the slot shows
        // the trial price, with the full price struck through beside it.
        if (freeTrialPrice != null) {
            // The struck original price is skipped for a slot already marked bought, because
            // onFirstStep hides that view.
            if (!mBinding.txtPurcharsed1.isVisible) {
                mBinding.txtPriceOrigin1.isVisible = true
                mBinding.txtPriceOrigin1.text = realPrice
                // OR-ing the flag adds strike-through while keeping the TextView's other paint
                // flags.
                mBinding.txtPriceOrigin1.paintFlags =
                    mBinding.txtPriceOrigin1.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            mBinding.txtPrice1.text = freeTrialPrice
        } else {
            // Without a trial, the original-price view is hidden so that a strike-through from an
            // earlier call does not linger.
            mBinding.txtPriceOrigin1.isVisible = false
            mBinding.txtPrice1.text = realPrice
        }
    }

    /**
     * Fills slot 2 with the same pricing, trial and title logic as onSkuPurchased. It writes
     * progress2, layoutPrice2, txtTime2, txtPriceOrigin2 and txtPrice2, while offerNames and
     * offerTokens are still keyed by index.
     */
    override fun onSkuSelected(skuDetails: ProductDetails, iapItem: IapItem, index: Int) {
        mBinding.progress2.visibility = View.INVISIBLE
        mBinding.layoutPrice2.visibility = View.VISIBLE

        val isFreeTrialExisted = iapItem.typeIap == "sub"
        var freeTrialPrice: String? = null
        var title: String? = ""
        val offerDetails = skuDetails.subscriptionOfferDetails

        val realPrice =
            if (isFreeTrialExisted) {
                //this is subscription
                AppUtils.getFormattedPrice2(
                    skuDetails,
                    BillingClient.ProductType.SUBS,
                    null
                )

            } else {
                //this is inapp
                AppUtils.getFormattedPrice2(
                    skuDetails,
                    BillingClient.ProductType.INAPP,
                    null
                )
            }

        if (isFreeTrialExisted) {
            //this is subscription
            if (offerDetails?.get(0)?.pricingPhases?.pricingPhaseList?.size!! > 1) {
                // The offerId of the first offer is recorded as this plan's offer token when that
                // offer has more than one pricing phase.
                offerTokens[index] = offerDetails?.get(0)?.offerId
                freeTrialPrice = AppUtils.getFormattedPrice2(
                    skuDetails,
                    BillingClient.ProductType.SUBS,
                    offerDetails?.get(0)?.offerToken
                )
                offerNames[index] = getString(
                    R.string.s_for_the_first_week_then_s_week_after_trial_ends_auto_renew_cancel_anytime,
                    freeTrialPrice,
                    realPrice
                )

            }

        }


        if (iapItem.time == "yearly") {

            // for free trial
            if (offerDetails?.get(0)?.pricingPhases?.pricingPhaseList?.size!! > 1) {
                title = getString(R.string.first_week)
            } else {
                title = getString(R.string.yearly)
                offerNames[index] =
                    getString(
                        R.string.s_per_s_nauto_renew_cancel_anytime,
                        realPrice,
                        getString(R.string.year)
                    )
            }

        } else if (iapItem.time == "monthly") {
            if (offerDetails?.get(0)?.pricingPhases?.pricingPhaseList?.size!! > 1) {
                title = getString(R.string.first_week)
            } else {
                title = getString(R.string.monthly)
                offerNames[index] =
                    getString(
                        R.string.s_per_s_nauto_renew_cancel_anytime,
                        realPrice,
                        getString(R.string.month)
                    )
            }
        } else if (iapItem.time == "weekly") {
            if (offerDetails?.get(0)?.pricingPhases?.pricingPhaseList?.size!! > 1) {
                title = getString(R.string.first_week)
            } else {
                title = getString(R.string.weekly)
                offerNames[index] =
                    getString(
                        R.string.s_per_s_nauto_renew_cancel_anytime,
                        realPrice,
                        getString(R.string.week)
                    )
            }

        } else if (iapItem.time == "lifetime") {
            // The lifetime plan also passes its micros and formatted price to the sale dialog when
            // it exists, the same as slot 1.
            title = getString(R.string.lifetime)
            offerNames[index] =
                getString(R.string.one_time_purchased_nbest_value)
            // maping information to special sale dialog
            saleDialog?.let { sDia ->
                // get original price
                val priceOrigin = skuDetails.oneTimePurchaseOfferDetails!!.priceAmountMicros.toFloat()
                val originPrice = AppUtils.getFormattedPrice2(
                    skuDetails,
                    BillingClient.ProductType.INAPP,
                    null
                )
                sDia.originalPriceValue = priceOrigin
                sDia.originalPrice = originPrice
            }
        }

        mBinding.txtTime2.text = title
        if (freeTrialPrice != null) {
            // The bought check uses txtPurcharsed2, so slot 2's struck price stays hidden after
            // onSecondStep.
            if (!mBinding.txtPurcharsed2.isVisible) {
                mBinding.txtPriceOrigin2.isVisible = true
                mBinding.txtPriceOrigin2.text = realPrice
                mBinding.txtPriceOrigin2.paintFlags =
                    mBinding.txtPriceOrigin2.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            mBinding.txtPrice2.text = freeTrialPrice
        } else {
            mBinding.txtPriceOrigin2.isVisible = false
            mBinding.txtPrice2.text = realPrice
        }
    }

    /**
     * Fills slot 3 with the same pricing, trial and title logic as onSkuPurchased. It writes
     * progress3, layoutPrice3, txtTime3, txtPriceOrigin3 and txtPrice3, while offerNames and
     * offerTokens are still keyed by index.
     */
    override fun onSkuLoaded(skuDetails: ProductDetails, iapItem: IapItem, index: Int) {
        mBinding.progress3.visibility = View.INVISIBLE
        mBinding.layoutPrice3.visibility = View.VISIBLE

        val isFreeTrialExisted = iapItem.typeIap == "sub"
        var freeTrialPrice: String? = null
        var title: String? = ""
        val offerDetails = skuDetails.subscriptionOfferDetails

        val realPrice =
            if (isFreeTrialExisted) {
                //this is subscription
                AppUtils.getFormattedPrice2(
                    skuDetails,
                    BillingClient.ProductType.SUBS,
                    null
                )

            } else {
                //this is inapp
                AppUtils.getFormattedPrice2(
                    skuDetails,
                    BillingClient.ProductType.INAPP,
                    null
                )
            }

        if (isFreeTrialExisted) {
            //this is subscription
            if (offerDetails?.get(0)?.pricingPhases?.pricingPhaseList?.size!! > 1) {
                // The offerId of the first offer is recorded as this plan's offer token when that
                // offer has more than one pricing phase.
                offerTokens[index] = offerDetails?.get(0)?.offerId
                freeTrialPrice = AppUtils.getFormattedPrice2(
                    skuDetails,
                    BillingClient.ProductType.SUBS,
                    offerDetails?.get(0)?.offerToken
                )
                offerNames[index] = getString(
                    R.string.s_for_the_first_week_then_s_week_after_trial_ends_auto_renew_cancel_anytime,
                    freeTrialPrice,
                    realPrice
                )

            }

        }


        if (iapItem.time == "yearly") {

            // for free trial
            if (offerDetails?.get(0)?.pricingPhases?.pricingPhaseList?.size!! > 1) {
                title = getString(R.string.first_week)
            } else {
                title = getString(R.string.yearly)
                offerNames[index] =
                    getString(
                        R.string.s_per_s_nauto_renew_cancel_anytime,
                        realPrice,
                        getString(R.string.year)
                    )
            }

        } else if (iapItem.time == "monthly") {
            if (offerDetails?.get(0)?.pricingPhases?.pricingPhaseList?.size!! > 1) {
                title = getString(R.string.first_week)
            } else {
                title = getString(R.string.monthly)
                offerNames[index] =
                    getString(
                        R.string.s_per_s_nauto_renew_cancel_anytime,
                        realPrice,
                        getString(R.string.month)
                    )
            }
        } else if (iapItem.time == "weekly") {
            if (offerDetails?.get(0)?.pricingPhases?.pricingPhaseList?.size!! > 1) {
                title = getString(R.string.first_week)
            } else {
                title = getString(R.string.weekly)
                offerNames[index] =
                    getString(
                        R.string.s_per_s_nauto_renew_cancel_anytime,
                        realPrice,
                        getString(R.string.week)
                    )
            }

        } else if (iapItem.time == "lifetime") {
            // The lifetime plan also passes its micros and formatted price to the sale dialog when
            // it exists, the same as slot 1.
            title = getString(R.string.lifetime)
            offerNames[index] =
                getString(R.string.one_time_purchased_nbest_value)
            // maping information to special sale dialog
            saleDialog?.let { sDia ->
                // get original price
                val priceOrigin = skuDetails.oneTimePurchaseOfferDetails!!.priceAmountMicros.toFloat()
                val originPrice = AppUtils.getFormattedPrice2(
                    skuDetails,
                    BillingClient.ProductType.INAPP,
                    null
                )
                sDia.originalPriceValue = priceOrigin
                sDia.originalPrice = originPrice
            }
        }

        mBinding.txtTime3.text = title
        if (freeTrialPrice != null) {
            // The bought check uses txtPurcharsed3, so slot 3's struck price stays hidden after
            // onThirdStep.
            if (!mBinding.txtPurcharsed3.isVisible) {
                mBinding.txtPriceOrigin3.isVisible = true
                mBinding.txtPriceOrigin3.text = realPrice
                mBinding.txtPriceOrigin3.paintFlags =
                    mBinding.txtPriceOrigin3.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            mBinding.txtPrice3.text = freeTrialPrice
        } else {
            // Without a trial, slot 3 shows only the full price and hides any struck original
            // price left from an earlier call.
            mBinding.txtPriceOrigin3.isVisible = false
            mBinding.txtPrice3.text = realPrice
        }
    }
}
