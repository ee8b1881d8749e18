/*
 * Drives a three-plan paywall screen: it turns the terms and privacy texts into links, fills each
 * plan row with its price and billing period from Play Billing product details, tracks which row
 * the user picks and starts a purchase from the buy button. The three onSku callbacks each fill
 * one row (first, second, third) and write that row's description and offer id into the shared
 * offerNames and offerTokens arrays. onPageSelected later reads those arrays to set the
 * description and buy-button text. onFirstStep, onSecondStep and onThirdStep put a row into a
 * bought state: purchased label shown, view disabled and unclickable. onPageSelected tests exactly
 * that state, both to refuse selecting the row and to leave its bought background alone.
 */
package com.obrinex.flashlight.paywall.paywall2

import android.graphics.Paint
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.bumptech.glide.Glide
import com.obrinex.flashlight.R
import com.obrinex.flashlight.customview.BounceView
import com.obrinex.flashlight.customview.WordClickableSpan
import com.obrinex.flashlight.databinding.ActivityPaywall2Binding
import com.obrinex.flashlight.paywall.BasePaywallActivity
import com.obrinex.flashlight.ui.iap.IapItem
import com.obrinex.flashlight.ultil.AppUtils

/**
 * Implements View.OnClickListener itself, so one onClick handles the three plan rows and the buy
 * button, while the close icon gets its own lambda. The iapItems, selectedIndex, offerNames and
 * offerTokens it uses, together with tracking and launchPurchase, come from BasePaywallActivity.
 */
class Paywall2Activity() : BasePaywallActivity<ActivityPaywall2Binding>(), View.OnClickListener {

    companion object {
        const val INITIAL_PLAN_INDEX = 0
    }

    override fun getLayoutRes() = R.layout.activity_paywall_2

    override fun initData() {}

    override fun initView() {
        // The span runs from 0 to the full string length, so the whole terms text is one link
        // rather than a word inside it.
        val pwTerms = SpannableString(getString(R.string.terms))
        pwTerms.setSpan(
            WordClickableSpan("https://policy.appmaker.example/terms-conditions/flashlight"),
            0,
            getString(R.string.terms).length,
            0
        )
        mBinding.txtTerms.text = pwTerms
        // Without LinkMovementMethod a TextView does not pass taps to ClickableSpan objects, so
        // the span set above would never fire.
        mBinding.txtTerms.movementMethod = LinkMovementMethod.getInstance()

        // Same whole-string link and movement method as the terms text, for the privacy text.
        val pwPolicy = SpannableString(getString(R.string.privacy_policies))
        pwPolicy.setSpan(
            WordClickableSpan("https://policy.appmaker.example/privacy-policy/flashlight"),
            0,
            getString(R.string.privacy_policies).length,
            0
        )
        mBinding.txtPolicy.text = pwPolicy
        mBinding.txtPolicy.movementMethod = LinkMovementMethod.getInstance()

        val bounceView = BounceView.attach(mBinding.btnBuy)
        bounceView.pressScaleX = 0.95f
        bounceView.pressScaleY = 0.95f
        bounceView.releaseScaleX = 0.95f
        bounceView.releaseScaleY = 0.95f

        // Loading through applicationContext binds the Glide request to the application lifecycle
        // instead of this activity's, so it is not paused or cleared with the activity.
        Glide.with(applicationContext).load(R.drawable.paywall_2_person).into(mBinding.imgBg)
    }

    override fun listener() {
        // Closing from the icon finishes the activity without a tracking event, unlike the system
        // back key handled in onKeyDown.
        mBinding.imgClose.setOnClickListener {
            finish()
        }

        mBinding.layoutItem1.setOnClickListener(this)
        mBinding.layoutItem2.setOnClickListener(this)
        mBinding.layoutItem3.setOnClickListener(this)
        mBinding.btnBuy.setOnClickListener(this)
    }

    override fun observeViewModel() {}

    /**
     * Row taps log the time of the plan selected before the tap, because selectedIndex is read
     * before onPageSelected updates it. For example, if row two was selected and the user taps row
     * one, the event carries row two's time. Every branch checks iapItems first, so an empty list
     * never reaches the index lookup.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            mBinding.layoutItem1.id -> {
                if (iapItems.isNotEmpty())
                    tracking("PaywallScr_LED${iapItems[selectedIndex].time}")
                // Bought rows are disabled, and a disabled view does not deliver clicks, so this
                // branch is only reached for a row that onPageSelected accepts.
                onPageSelected(0)
            }
            mBinding.layoutItem2.id -> {
                if (iapItems.isNotEmpty())
                    tracking("PaywallScr_LED${iapItems[selectedIndex].time}")
                onPageSelected(1)
            }
            mBinding.layoutItem3.id -> {
                if (iapItems.isNotEmpty())
                    tracking("PaywallScr_LED${iapItems[selectedIndex].time}")
                onPageSelected(2)
            }
            mBinding.btnBuy.id -> {
                // The purchase is launched even when iapItems is empty; only the tracking call,
                // which reports the product id at selectedIndex, is skipped then.
                if (iapItems.isNotEmpty())
                tracking(
                    "PaywallScr_LED_Buy", "sub_plan", iapItems[selectedIndex].productId
                )
                launchPurchase()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is only logged here; calling super afterwards keeps the default back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            tracking("PaywallScr_LED_BackSystem")
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Applies a plan choice by position. The description and buy-button label are set from the
     * shared arrays before the row check below, so they change even when the target row is
     * refused.
     */
    override fun onPageSelected(position: Int) {
        mBinding.txtContentIap.text = offerNames[position]
        // INVISIBLE keeps the spinner's space in the layout while the buy text takes its place.
        mBinding.progress4.visibility = View.INVISIBLE
        mBinding.txtBuy.visibility = View.VISIBLE

        // A non-null offerTokens entry is written by an onSku callback only when the first
        // subscription offer has more than one pricing phase. Such an entry switches the button to
        // the trial text; otherwise the plain unlock text is used.
        if (offerTokens[position] != null) {
            mBinding.txtBuy.text = getString(R.string.get_7_day_trial)
        } else {
            mBinding.txtBuy.text = getString(R.string.unlock_led_text_now)
        }

        // Any position other than 0 or 1 is handled as the third row.
        when (position) {
            0 -> {
                // A row is accepted unless its purchased label is visible and the row is both
                // unclickable and disabled, which is the state onFirstStep leaves row one in. The
                // negated test below decides whether each other row may be reset to the unselected
                // look, so a bought row keeps its bought background.
                if (mBinding.txtPurcharsed1.isVisible && (mBinding.layoutItem1.isClickable || mBinding.layoutItem1.isEnabled)
                    || !mBinding.txtPurcharsed1.isVisible) {
                    // selectedIndex changes only when the row passes the check; for a refused row
                    // the previous plan stays selected.
                    selectedIndex = 0
                    mBinding.layoutItem1.setBackgroundResource(R.drawable.paywall_2_bg_item_selected)
                    mBinding.txtTime1.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_select_paywall,
                        0,
                        0,
                        0
                    )
                    // Example: after onSecondStep, txtPurcharsed2 is visible and row two is
                    // neither clickable nor enabled. All three terms are false, so row two stays
                    // bought while row three is still reset.
                    if (!mBinding.txtPurcharsed2.isVisible || mBinding.layoutItem2.isClickable || mBinding.layoutItem2.isEnabled) {
                        mBinding.layoutItem2.setBackgroundResource(R.drawable.paywall_2_bg_item_unselected)
                        mBinding.txtTime2.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_none_select_paywall,
                            0,
                            0,
                            0
                        )
                    }
                    if (!mBinding.txtPurcharsed3.isVisible || mBinding.layoutItem3.isClickable || mBinding.layoutItem3.isEnabled) {
                        mBinding.layoutItem3.setBackgroundResource(R.drawable.paywall_2_bg_item_unselected)
                        mBinding.txtTime3.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_none_select_paywall,
                            0,
                            0,
                            0
                        )
                    }
                }
            }
            1 -> {
                // Same rule as the first-row branch with the rows rotated: row two becomes
                // selected, and rows one and three are reset unless bought.
                if (mBinding.txtPurcharsed2.isVisible && (mBinding.layoutItem2.isClickable || mBinding.layoutItem2.isEnabled)
                    || !mBinding.txtPurcharsed2.isVisible) {
                    selectedIndex = 1
                    mBinding.layoutItem2.setBackgroundResource(R.drawable.paywall_2_bg_item_selected)
                    mBinding.txtTime2.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_select_paywall,
                        0,
                        0,
                        0
                    )
                    if (!mBinding.txtPurcharsed1.isVisible || mBinding.layoutItem1.isClickable || mBinding.layoutItem1.isEnabled) {
                        mBinding.layoutItem1.setBackgroundResource(R.drawable.paywall_2_bg_item_unselected)
                        mBinding.txtTime1.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_none_select_paywall,
                            0,
                            0,
                            0
                        )
                    }
                    if (!mBinding.txtPurcharsed3.isVisible || mBinding.layoutItem3.isClickable || mBinding.layoutItem3.isEnabled) {
                        mBinding.layoutItem3.setBackgroundResource(R.drawable.paywall_2_bg_item_unselected)
                        mBinding.txtTime3.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_none_select_paywall,
                            0,
                            0,
                            0
                        )
                    }
                }
            }
            else -> {
                // Same rule for row three. Rows one and two are reset only when they are not in
                // the bought state.
                if (mBinding.txtPurcharsed3.isVisible && (mBinding.layoutItem3.isClickable || mBinding.layoutItem3.isEnabled)
                    || !mBinding.txtPurcharsed3.isVisible) {
                    selectedIndex = 2
                    mBinding.layoutItem3.setBackgroundResource(R.drawable.paywall_2_bg_item_selected)
                    mBinding.txtTime3.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_select_paywall,
                        0,
                        0,
                        0
                    )
                    if (!mBinding.txtPurcharsed1.isVisible || mBinding.layoutItem1.isClickable || mBinding.layoutItem1.isEnabled) {
                        mBinding.layoutItem1.setBackgroundResource(R.drawable.paywall_2_bg_item_unselected)
                        mBinding.txtTime1.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_none_select_paywall,
                            0,
                            0,
                            0
                        )
                    }
                    if (!mBinding.txtPurcharsed2.isVisible || mBinding.layoutItem2.isClickable || mBinding.layoutItem2.isEnabled) {
                        mBinding.layoutItem2.setBackgroundResource(R.drawable.paywall_2_bg_item_unselected)
                        mBinding.txtTime2.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_none_select_paywall,
                            0,
                            0,
                            0
                        )
                    }
                }
            }
        }
    }

    /**
     * Puts row one into the bought state that onPageSelected and onSkuPurchased test: purchased
     * label shown, struck original price removed, bought background and the unselected icon.
     */
    override fun onFirstStep() {
        mBinding.txtPurcharsed1.visibility = View.VISIBLE
        mBinding.txtPriceOrigin1.visibility = View.GONE
        mBinding.layoutItem1.setBackgroundResource(R.drawable.paywall_2_bg_item_bought)
        mBinding.txtTime1.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_none_select_paywall,
            0,
            0,
            0
        )
        // Both flags are cleared because onPageSelected treats a row with either flag still set as
        // selectable.
        mBinding.layoutItem1.isClickable = false
        mBinding.layoutItem1.isEnabled = false

        // The purchased colours set apart the time, label and price of a bought row from the
        // selectable ones.
        mBinding.txtTime1.setTextColor(resources.getColor(R.color.colorPurchasedPW2))
        mBinding.txtPurcharsed1.setTextColor(resources.getColor(R.color.colorPurchasedPW2_2))
        mBinding.txtPrice1.setTextColor(resources.getColor(R.color.colorPurchasedPW2))
    }

    /**
     * Same bought-state change as onFirstStep, applied to row two's views.
     */
    override fun onSecondStep() {
        mBinding.txtPurcharsed2.visibility = View.VISIBLE
        mBinding.txtPriceOrigin2.visibility = View.GONE
        mBinding.layoutItem2.setBackgroundResource(R.drawable.paywall_2_bg_item_bought)
        mBinding.txtTime2.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_none_select_paywall,
            0,
            0,
            0
        )
        mBinding.layoutItem2.isClickable = false
        mBinding.layoutItem2.isEnabled = false

        mBinding.txtTime2.setTextColor(resources.getColor(R.color.colorPurchasedPW2))
        mBinding.txtPurcharsed2.setTextColor(resources.getColor(R.color.colorPurchasedPW2_2))
        mBinding.txtPrice2.setTextColor(resources.getColor(R.color.colorPurchasedPW2))
    }

    /**
     * Same bought-state change, applied to row three's views.
     */
    override fun onThirdStep() {
        mBinding.txtPurcharsed3.visibility = View.VISIBLE
        mBinding.txtPriceOrigin3.visibility = View.GONE
        mBinding.layoutItem3.setBackgroundResource(R.drawable.paywall_2_bg_item_bought)
        mBinding.txtTime3.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_none_select_paywall,
            0,
            0,
            0
        )
        mBinding.layoutItem3.isClickable = false
        mBinding.layoutItem3.isEnabled = false

        mBinding.txtTime3.setTextColor(resources.getColor(R.color.colorPurchasedPW2))
        mBinding.txtPurcharsed3.setTextColor(resources.getColor(R.color.colorPurchasedPW2_2))
        mBinding.txtPrice3.setTextColor(resources.getColor(R.color.colorPurchasedPW2))
    }

    /**
     * Fills row one from its product details; position indexes the shared offerNames and
     * offerTokens arrays. onPageSelected(0) reads index 0, so the description shown for row one
     * matches only when this call uses position 0.
     */
    override fun onSkuPurchased(skuDetail: ProductDetails, item: IapItem, position: Int) {
        // Hiding the spinner and revealing the price block marks row one as loaded before the text
        // fields are filled.
        mBinding.progress1.visibility = View.INVISIBLE
        mBinding.layoutPrice1.visibility = View.VISIBLE

        var price: String? = null

        // typeIap must be exactly "sub" to be treated as a subscription; any other value is priced
        // as a one-time in-app product.
        val isSub = item.typeIap == "sub"

        val productType = if (isSub) {
            BillingClient.ProductType.SUBS
        } else {
            BillingClient.ProductType.INAPP
        }

        // priceDefault is formatted with no offer token. It is shown as the regular price, or as
        // the struck-through original when a trial price exists.
        val priceDefault = AppUtils.getFormattedPrice2(skuDetail, productType, null)

        if (isSub) {
            // Only the first subscription offer is examined. The !! below requires a subscription
            // to carry at least one offer with a pricing phase list.
            val subscriptionPricingPhaseList =
                skuDetail.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList

            // More than one pricing phase is taken as an introductory phase before the regular
            // one. Example: two phases give size 2, so the row gets the offer id, the offer price
            // and the trial description. A single phase leaves price null and offerTokens
            // untouched.
            if (subscriptionPricingPhaseList!!.size > 1) {
                // offerTokens receives the offer id, not offerToken; onPageSelected only checks
                // this entry for null.
                offerTokens[position] = skuDetail.subscriptionOfferDetails?.get(0)?.offerId

                // Unlike priceDefault, this call passes the first offer's token.
                price = AppUtils.getFormattedPrice2(
                    skuDetail,
                    productType,
                    skuDetail.subscriptionOfferDetails?.get(0)?.offerToken
                )

                offerNames[position] = getString(
                    R.string.s_for_the_first_week_then_s_week_after_trial_ends_auto_renew_cancel_anytime,
                    price,
                    priceDefault
                )
            }
        }

        // duration stays empty for any time value not listed below. offerNames then keeps what it
        // held before, unless the subscription branch above set it.
        var duration = ""
        when (item.time) {
            "yearly" -> {
                // The phase count is read again, from the same first offer. Two or more phases
                // label the row with the first-week text and keep the trial description. One phase
                // writes the per-year description into offerNames and labels the row yearly.
                duration =
                    if (skuDetail.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList!!.size > 1) {
                        getString(R.string.first_week)
                    } else {
                        offerNames[position] = getString(
                            R.string.s_per_s_nauto_renew_cancel_anytime,
                            priceDefault,
                            getString(R.string.year)
                        )
                        getString(R.string.yearly)
                    }
            }
            "monthly" -> {
                // Same rule as the yearly case, with month wording in the description and the
                // monthly label.
                duration =
                    if (skuDetail.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList!!.size > 1) {
                        getString(R.string.first_week)
                    } else {
                        offerNames[position] = getString(
                            R.string.s_per_s_nauto_renew_cancel_anytime,
                            priceDefault,
                            getString(R.string.month)
                        )
                        getString(R.string.monthly)
                    }
            }
            "weekly" -> {
                // Same rule again, with week wording and the weekly label.
                duration =
                    if (skuDetail.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList!!.size > 1) {
                        getString(R.string.first_week)
                    } else {
                        offerNames[position] = getString(
                            R.string.s_per_s_nauto_renew_cancel_anytime,
                            priceDefault,
                            getString(R.string.week)
                        )
                        getString(R.string.weekly)
                    }
            }
            "lifetime" -> {
                // A lifetime item reads no subscription offers here; its row gets the lifetime
                // label and the one-time description.
                duration = getString(R.string.lifetime)
                offerNames[position] = getString(R.string.one_time_purchased_nbest_value)
            }
        }
        mBinding.txtTime1.text = duration

        // A non-null price means the trial branch ran. The struck-through regular price appears
        // only while row one is not marked purchased. onFirstStep hides it too, so whichever of
        // the two runs last, a bought row ends with the original price hidden.
        if (price != null) {
            if (!mBinding.txtPurcharsed1.isVisible) {
                mBinding.txtPriceOrigin1.visibility = View.VISIBLE
                mBinding.txtPriceOrigin1.text = priceDefault
                // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint flags already set and only adds
                // the strike-through.
                mBinding.txtPriceOrigin1.paintFlags =
                    mBinding.txtPriceOrigin1.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            mBinding.txtPrice1.text = price
        } else {
            // Without a trial, the original-price view is removed from the layout and the row
            // shows the regular price alone.
            mBinding.txtPriceOrigin1.visibility = View.GONE
            mBinding.txtPrice1.text = priceDefault
        }
    }

    /**
     * Fills row two with the same steps as onSkuPurchased, using progress2, layoutPrice2, txtTime2
     * and txtPrice2. The struck-price check reads txtPurcharsed2, the label onSecondStep shows.
     */
    override fun onSkuSelected(skuDetail: ProductDetails, item: IapItem, position: Int) {
        mBinding.progress2.visibility = View.INVISIBLE
        mBinding.layoutPrice2.visibility = View.VISIBLE

        var price: String? = null

        val isSub = item.typeIap == "sub"

        val productType = if (isSub) {
            BillingClient.ProductType.SUBS
        } else {
            BillingClient.ProductType.INAPP
        }

        val priceDefault = AppUtils.getFormattedPrice2(skuDetail, productType, null)

        if (isSub) {
            val subscriptionPricingPhaseList =
                skuDetail.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList

            // Same two-phase test as for row one. It writes offerTokens and offerNames at this
            // call's position, which onPageSelected(1) reads for row two.
            if (subscriptionPricingPhaseList!!.size > 1) {
                offerTokens[position] = skuDetail.subscriptionOfferDetails?.get(0)?.offerId

                price = AppUtils.getFormattedPrice2(
                    skuDetail,
                    productType,
                    skuDetail.subscriptionOfferDetails?.get(0)?.offerToken
                )

                offerNames[position] = getString(
                    R.string.s_for_the_first_week_then_s_week_after_trial_ends_auto_renew_cancel_anytime,
                    price,
                    priceDefault
                )
            }
        }

        var duration = ""
        when (item.time) {
            "yearly" -> {
                duration =
                    if (skuDetail.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList!!.size > 1) {
                        getString(R.string.first_week)
                    } else {
                        offerNames[position] = getString(
                            R.string.s_per_s_nauto_renew_cancel_anytime,
                            priceDefault,
                            getString(R.string.year)
                        )
                        getString(R.string.yearly)
                    }
            }
            "monthly" -> {
                duration =
                    if (skuDetail.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList!!.size > 1) {
                        getString(R.string.first_week)
                    } else {
                        offerNames[position] = getString(
                            R.string.s_per_s_nauto_renew_cancel_anytime,
                            priceDefault,
                            getString(R.string.month)
                        )
                        getString(R.string.monthly)
                    }
            }
            "weekly" -> {
                duration =
                    if (skuDetail.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList!!.size > 1) {
                        getString(R.string.first_week)
                    } else {
                        offerNames[position] = getString(
                            R.string.s_per_s_nauto_renew_cancel_anytime,
                            priceDefault,
                            getString(R.string.week)
                        )
                        getString(R.string.weekly)
                    }
            }
            "lifetime" -> {
                duration = getString(R.string.lifetime)
                offerNames[position] = getString(R.string.one_time_purchased_nbest_value)
            }
        }
        // The first-week, period or lifetime label goes into row two's time field, or empty text
        // for an unlisted time value.
        mBinding.txtTime2.text = duration

        // After onSecondStep has run, only txtPrice2 is updated here and the original price stays
        // hidden.
        if (price != null) {
            if (!mBinding.txtPurcharsed2.isVisible) {
                mBinding.txtPriceOrigin2.visibility = View.VISIBLE
                mBinding.txtPriceOrigin2.text = priceDefault
                mBinding.txtPriceOrigin2.paintFlags =
                    mBinding.txtPriceOrigin2.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            mBinding.txtPrice2.text = price
        } else {
            mBinding.txtPriceOrigin2.visibility = View.GONE
            mBinding.txtPrice2.text = priceDefault
        }
    }

    /**
     * Fills row three with the same steps, writing at this call's position, which
     * onPageSelected(2) reads. It checks txtPurcharsed3 before showing the struck price.
     */
    override fun onSkuLoaded(skuDetail: ProductDetails, item: IapItem, position: Int) {
        mBinding.progress3.visibility = View.INVISIBLE
        mBinding.layoutPrice3.visibility = View.VISIBLE

        var price: String? = null

        val isSub = item.typeIap == "sub"

        val productType = if (isSub) {
            BillingClient.ProductType.SUBS
        } else {
            BillingClient.ProductType.INAPP
        }

        val priceDefault = AppUtils.getFormattedPrice2(skuDetail, productType, null)

        if (isSub) {
            val subscriptionPricingPhaseList =
                skuDetail.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList

            // Same two-phase test as the other rows; a single-phase offer leaves price null, so
            // the else branch below shows the regular price.
            if (subscriptionPricingPhaseList!!.size > 1) {
                offerTokens[position] = skuDetail.subscriptionOfferDetails?.get(0)?.offerId

                price = AppUtils.getFormattedPrice2(
                    skuDetail,
                    productType,
                    skuDetail.subscriptionOfferDetails?.get(0)?.offerToken
                )

                offerNames[position] = getString(
                    R.string.s_for_the_first_week_then_s_week_after_trial_ends_auto_renew_cancel_anytime,
                    price,
                    priceDefault
                )
            }
        }

        var duration = ""
        when (item.time) {
            "yearly" -> {
                duration =
                    if (skuDetail.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList!!.size > 1) {
                        getString(R.string.first_week)
                    } else {
                        offerNames[position] = getString(
                            R.string.s_per_s_nauto_renew_cancel_anytime,
                            priceDefault,
                            getString(R.string.year)
                        )
                        getString(R.string.yearly)
                    }
            }
            "monthly" -> {
                duration =
                    if (skuDetail.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList!!.size > 1) {
                        getString(R.string.first_week)
                    } else {
                        offerNames[position] = getString(
                            R.string.s_per_s_nauto_renew_cancel_anytime,
                            priceDefault,
                            getString(R.string.month)
                        )
                        getString(R.string.monthly)
                    }
            }
            "weekly" -> {
                duration =
                    if (skuDetail.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList!!.size > 1) {
                        getString(R.string.first_week)
                    } else {
                        offerNames[position] = getString(
                            R.string.s_per_s_nauto_renew_cancel_anytime,
                            priceDefault,
                            getString(R.string.week)
                        )
                        getString(R.string.weekly)
                    }
            }
            "lifetime" -> {
                duration = getString(R.string.lifetime)
                offerNames[position] = getString(R.string.one_time_purchased_nbest_value)
            }
        }
        // Row three's time field gets the label chosen above.
        mBinding.txtTime3.text = duration

        // Once onThirdStep has shown txtPurcharsed3, only txtPrice3 changes here. Before that, a
        // trial price also reveals the struck-through regular price.
        if (price != null) {
            if (!mBinding.txtPurcharsed3.isVisible) {
                mBinding.txtPriceOrigin3.visibility = View.VISIBLE
                mBinding.txtPriceOrigin3.text = priceDefault
                mBinding.txtPriceOrigin3.paintFlags =
                    mBinding.txtPriceOrigin3.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            mBinding.txtPrice3.text = price
        } else {
            mBinding.txtPriceOrigin3.visibility = View.GONE
            mBinding.txtPrice3.text = priceDefault
        }
    }
}
