/*
 * Runs a paywall screen with three plan rows and a header that starts the purchase.
 * onSkuPurchased, onSkuSelected and onSkuLoaded each fill one row's period label and price from a
 * Play Billing ProductDetails. Each also records that plan's description and any intro-offer id in
 * the inherited offerNames and offerTokens slots. Tapping a row calls onPageSelected, which
 * highlights the row, stores selectedIndex and shows that slot's description and buy-button text.
 * onFirstStep, onSecondStep and onThirdStep mark rows 1 to 3 as bought. A bought row's purchased
 * label, clickable flag and enabled flag stay in its views, and onPageSelected reads those flags
 * to skip the row.
 */
package com.obrinex.flashlight.paywall.paywall1

import android.graphics.Paint
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import com.android.billingclient.api.ProductDetails
import com.bumptech.glide.Glide
import com.obrinex.flashlight.R
import com.obrinex.flashlight.customview.BounceView
import com.obrinex.flashlight.customview.WordClickableSpan
import com.obrinex.flashlight.databinding.ActivityPaywall1Binding
import com.obrinex.flashlight.paywall.BasePaywallActivity
import com.obrinex.flashlight.ui.iap.IapItem
import com.obrinex.flashlight.ultil.AppUtils

/**
 * iapItems, selectedIndex, offerNames, offerTokens, tracking and launchPurchase are inherited.
 * Every handler below uses them as state shared between the row-filling methods, the tap handling
 * and onPageSelected.
 */
class Paywall1Activity : BasePaywallActivity<ActivityPaywall1Binding>(),
    View.OnClickListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getLayoutRes(): Int = R.layout.activity_paywall_1

    override fun initData() {
    }

    override fun initView() {
        // Each link string is wrapped whole, from index 0 to its length, so a tap anywhere on the
        // label lands on the span.
        val term = SpannableString(getString(R.string.terms))
        term.setSpan(
            WordClickableSpan("https://policy.example/terms-conditions/flashlight"),
            0,
            getString(R.string.terms).length,
            0
        )
        mBinding.txtTerm.text = term
        // LinkMovementMethod passes touches on the TextView to clickable spans in its text.
        // Without it the spans would draw but not react to taps.
        mBinding.txtTerm.movementMethod = LinkMovementMethod.getInstance()
        val privacy = SpannableString(getString(R.string.privacy_policies))
        privacy.setSpan(
            WordClickableSpan("https://policy.example/privacy-policy/flashlight"),
            0,
            getString(R.string.privacy_policies).length,
            0
        )
        mBinding.txtPolicy.text = privacy
        mBinding.txtPolicy.movementMethod = LinkMovementMethod.getInstance()
        // The header that onClick treats as the buy button gets a BounceView with 0.95 for all
        // four scale values.
        val bounceView = BounceView.attach(mBinding.layoutBgHeader)
        bounceView.pressScaleX = 0.95f
        bounceView.pressScaleY = 0.95f
        bounceView.releaseScaleX = 0.95f
        bounceView.releaseScaleY = 0.95f
        // Loading through the application context ties the Glide request to the application rather
        // than to this activity.
        Glide.with(applicationContext).load(R.drawable.paywall_1_person)
            .into(mBinding.imgBack)
    }

    override fun listener() {
        // Close finishes the screen without logging an event, unlike the system back key in
        // onKeyDown.
        mBinding.imgClose.setOnClickListener { finish() }
        // The three rows and the header all share onClick, which branches on the view id.
        mBinding.layoutItem1.setOnClickListener(this)
        mBinding.layoutItem2.setOnClickListener(this)
        mBinding.layoutItem3.setOnClickListener(this)
        mBinding.layoutBgHeader.setOnClickListener(this)
    }

    override fun observeViewModel() {
    }

    override fun onClick(v: View?) {
        // Each row branch logs the time of the item selected before this tap, because
        // selectedIndex only changes inside the onPageSelected call that follows. The isNotEmpty
        // check keeps iapItems[selectedIndex] from being read while the list is empty.
        when (v!!.id) {
            mBinding.layoutItem1.id -> {
                if (iapItems.isNotEmpty()) {
                    tracking("PaywallScr_Alert${iapItems[selectedIndex].time}")
                }
                onPageSelected(0)
            }
            mBinding.layoutItem2.id -> {
                if (iapItems.isNotEmpty()) {
                    tracking("PaywallScr_Alert${iapItems[selectedIndex].time}")
                }
                onPageSelected(1)
            }
            mBinding.layoutItem3.id -> {
                if (iapItems.isNotEmpty()) {
                    tracking("PaywallScr_Alert${iapItems[selectedIndex].time}")
                }
                onPageSelected(2)
            }
            // The buy event is logged with the selected product id. Only that logging depends on
            // iapItems being non-empty; launchPurchase is called either way.
            mBinding.layoutBgHeader.id -> {
                if (iapItems.isNotEmpty()) {
                    tracking(
                        "PaywallScr_Alert_Buy",
                        "sub_plan",
                        iapItems[selectedIndex].productId
                    )
                }
                launchPurchase()
            }
        }
    }


    /**
     * The back key is logged and then handed to super, so default back handling still runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            tracking("PaywallScr_Alert_BackSystem")
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Positions 0 and 1 select rows 1 and 2, and any other value, for example 2 or 7, falls to row
     * 3. A row counts as bought only when its purchased label is visible and it is neither
     * clickable nor enabled, which is the state the step methods set. Tapping a bought row changes
     * nothing: selectedIndex keeps its old value and no row is repainted.
     */
    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> {
                // A bought item is neither clickable nor enabled and can't be selected
                if (!mBinding.txtPurcharsed1.isVisible || mBinding.layoutItem1.isClickable || mBinding.layoutItem1.isEnabled) {
                    selectedIndex = 0
                    mBinding.layoutItem1.setBackgroundResource(R.drawable.paywall_1_bg_item_selected)
                    mBinding.txtTime1.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_select_paywall, 0, 0, 0
                    )
                    // The other rows are reset to unselected only if they are not bought, so a
                    // bought background and icon set by a step method stay in place.
                    if (!mBinding.txtPurcharsed2.isVisible || mBinding.layoutItem2.isClickable || mBinding.layoutItem2.isEnabled) {
                        mBinding.layoutItem2.setBackgroundResource(R.drawable.paywall_1_bg_item_unselected)
                        mBinding.txtTime2.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_none_select_paywall, 0, 0, 0
                        )
                    }
                    if (!mBinding.txtPurcharsed3.isVisible || mBinding.layoutItem3.isClickable || mBinding.layoutItem3.isEnabled) {
                        mBinding.layoutItem3.setBackgroundResource(R.drawable.paywall_1_bg_item_unselected)
                        mBinding.txtTime3.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_none_select_paywall, 0, 0, 0
                        )
                    }
                }
            }
            1 -> {
                if (!mBinding.txtPurcharsed2.isVisible || mBinding.layoutItem2.isClickable || mBinding.layoutItem2.isEnabled) {
                    selectedIndex = 1
                    mBinding.layoutItem2.setBackgroundResource(R.drawable.paywall_1_bg_item_selected)
                    mBinding.txtTime2.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_select_paywall, 0, 0, 0
                    )
                    if (!mBinding.txtPurcharsed1.isVisible || mBinding.layoutItem1.isClickable || mBinding.layoutItem1.isEnabled) {
                        mBinding.layoutItem1.setBackgroundResource(R.drawable.paywall_1_bg_item_unselected)
                        mBinding.txtTime1.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_none_select_paywall, 0, 0, 0
                        )
                    }
                    if (!mBinding.txtPurcharsed3.isVisible || mBinding.layoutItem3.isClickable || mBinding.layoutItem3.isEnabled) {
                        mBinding.layoutItem3.setBackgroundResource(R.drawable.paywall_1_bg_item_unselected)
                        mBinding.txtTime3.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_none_select_paywall, 0, 0, 0
                        )
                    }
                }
            }
            else -> {
                if (!mBinding.txtPurcharsed3.isVisible || mBinding.layoutItem3.isClickable || mBinding.layoutItem3.isEnabled) {
                    selectedIndex = 2
                    mBinding.layoutItem3.setBackgroundResource(R.drawable.paywall_1_bg_item_selected)
                    mBinding.txtTime3.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_select_paywall, 0, 0, 0
                    )
                    if (!mBinding.txtPurcharsed1.isVisible || mBinding.layoutItem1.isClickable || mBinding.layoutItem1.isEnabled) {
                        mBinding.layoutItem1.setBackgroundResource(R.drawable.paywall_1_bg_item_unselected)
                        mBinding.txtTime1.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_none_select_paywall, 0, 0, 0
                        )
                    }
                    if (!mBinding.txtPurcharsed2.isVisible || mBinding.layoutItem2.isClickable || mBinding.layoutItem2.isEnabled) {
                        mBinding.layoutItem2.setBackgroundResource(R.drawable.paywall_1_bg_item_unselected)
                        mBinding.txtTime2.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_none_select_paywall, 0, 0, 0
                        )
                    }
                }
            }
        }
        // This tail runs even when the tapped row was skipped, so it shows the slot that
        // selectedIndex still holds. The onSku methods fill offerNames and offerTokens. A non-null
        // token means that plan's first offer has more than one pricing phase, which picks the
        // trial text; otherwise the unlock text is used.
        mBinding.txtContent.text = offerNames[selectedIndex]
        // Hiding progress4 and showing txtBuy here makes the button appear on the first selection.
        mBinding.progress4.visibility = View.INVISIBLE
        mBinding.txtBuy.isVisible = true
        if (offerTokens[selectedIndex] != null) {
            mBinding.txtBuy.text = getString(R.string.get_7_day_trial)
        } else {
            mBinding.txtBuy.text = getString(R.string.unlock_flash_alert)
        }
    }

    /**
     * Marks row 1 as bought: it shows the purchased label, hides the struck-through original
     * price, and sets the bought background and unselected icon. Turning off clickable and
     * enabled, together with the visible label, is the exact state onPageSelected tests, so row 1
     * can no longer be selected or repainted.
     */
    override fun onFirstStep() {
        mBinding.txtPurcharsed1.isVisible = true
        mBinding.txtPriceOrigin1.isVisible = false
        mBinding.layoutItem1.setBackgroundResource(R.drawable.paywall_1_bg_item_bought)
        mBinding.txtTime1.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_none_select_paywall, 0, 0, 0
        )
        mBinding.layoutItem1.isClickable = false
        mBinding.layoutItem1.isEnabled = false
        // Purchased colors are applied to the period, label and price texts so the row reads as
        // inactive.
        mBinding.txtTime1.setTextColor(resources.getColor(R.color.colorPurchasedPW1))
        mBinding.txtPurcharsed1.setTextColor(resources.getColor(R.color.colorPurchasedPW1_1))
        mBinding.txtPrice1.setTextColor(resources.getColor(R.color.colorPurchasedPW1))
    }

    /**
     * Does for row 2 what onFirstStep does for row 1. Whether this runs before or after
     * onSkuSelected, the original price stays hidden: this method hides it, and onSkuSelected only
     * shows it while the purchased label is hidden.
     */
    override fun onSecondStep() {
        mBinding.txtPurcharsed2.isVisible = true
        mBinding.txtPriceOrigin2.isVisible = false
        mBinding.layoutItem2.setBackgroundResource(R.drawable.paywall_1_bg_item_bought)
        mBinding.txtTime2.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_none_select_paywall, 0, 0, 0
        )
        mBinding.layoutItem2.isClickable = false
        mBinding.layoutItem2.isEnabled = false
        mBinding.txtTime2.setTextColor(resources.getColor(R.color.colorPurchasedPW1))
        mBinding.txtPurcharsed2.setTextColor(resources.getColor(R.color.colorPurchasedPW1_1))
        mBinding.txtPrice2.setTextColor(resources.getColor(R.color.colorPurchasedPW1))
    }

    /**
     * Does for row 3 what onFirstStep does for row 1, and pairs with onSkuLoaded the same way
     * onSecondStep pairs with onSkuSelected.
     */
    override fun onThirdStep() {
        mBinding.txtPurcharsed3.isVisible = true
        mBinding.txtPriceOrigin3.isVisible = false
        mBinding.layoutItem3.setBackgroundResource(R.drawable.paywall_1_bg_item_bought)
        mBinding.txtTime3.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_none_select_paywall, 0, 0, 0
        )
        mBinding.layoutItem3.isClickable = false
        mBinding.layoutItem3.isEnabled = false
        mBinding.txtTime3.setTextColor(resources.getColor(R.color.colorPurchasedPW1))
        mBinding.txtPurcharsed3.setTextColor(resources.getColor(R.color.colorPurchasedPW1_1))
        mBinding.txtPrice3.setTextColor(resources.getColor(R.color.colorPurchasedPW1))
    }

    /**
     * Fills row 1's views (progress1, layoutPrice1, txtTime1 and the price texts) whatever index
     * is. index only chooses which offerTokens and offerNames slot is written for onPageSelected
     * to read later. onSkuSelected and onSkuLoaded repeat these steps for rows 2 and 3.
     */
    override fun onSkuPurchased(productDetails: ProductDetails, iapItem: IapItem, index: Int) {
        mBinding.progress1.visibility = View.INVISIBLE
        mBinding.layoutPrice1.visibility = View.VISIBLE
        // The item's "sub" type maps to the billing product type "subs", and anything else maps to
        // "inapp". The full price is requested with no offer token.
        val isSub = iapItem.typeIap == "sub"
        val price =
            AppUtils.getFormattedPrice2(
                productDetails,
                if (isSub) "subs" else "inapp",
                null
            )
        val offerDetails = productDetails.subscriptionOfferDetails
        var offerPrice: String? = null
        // More than one pricing phase means the plan starts with an offer
        if (isSub && offerDetails?.get(0)?.pricingPhases?.pricingPhaseList!!.size > 1) {
            // The first offer's id goes into the slot, and onPageSelected only tests it against
            // null. The offer price is formatted with that offer's token. The description names
            // the offer price first and the full price second. For example, a sub whose first
            // offer lists 2 phases ends up with both prices set.
            offerTokens[index] = offerDetails?.get(0)?.offerId
            offerPrice = AppUtils.getFormattedPrice2(
                productDetails,
                "subs",
                productDetails.subscriptionOfferDetails?.get(0)?.offerToken
            )
            offerNames[index] = getString(
                R.string.s_for_the_first_week_then_s_week_after_trial_ends_auto_renew_cancel_anytime,
                offerPrice,
                price
            )
        }
        // If iapItem.time matches none of the four values below, time stays empty and offerNames
        // keeps what the offer branch set, or its earlier value.
        var time = ""
        when (iapItem.time) {
            "weekly" -> {
                // With an intro offer, the label reads as a first-week trial and the intro
                // description set above is kept. With a single phase, the label names the period
                // and the description becomes the price per week.
                if (offerDetails?.get(0)?.pricingPhases?.pricingPhaseList!!.size > 1) {
                    time = getString(R.string.first_week)
                } else {
                    time = getString(R.string.weekly)
                    offerNames[index] =
                        getString(
                            R.string.s_per_s_nauto_renew_cancel_anytime,
                            price,
                            getString(R.string.week)
                        )
                }
            }
            "monthly" -> {
                // Same split as the weekly branch, with the monthly label and a per-month
                // description.
                if (offerDetails?.get(0)?.pricingPhases?.pricingPhaseList!!.size > 1) {
                    time = getString(R.string.first_week)
                } else {
                    time = getString(R.string.monthly)
                    offerNames[index] =
                        getString(
                            R.string.s_per_s_nauto_renew_cancel_anytime,
                            price,
                            getString(R.string.month)
                        )
                }
            }
            "yearly" -> {
                // Same split as the weekly branch, with the yearly label and a per-year
                // description.
                if (offerDetails?.get(0)?.pricingPhases?.pricingPhaseList!!.size > 1) {
                    time = getString(R.string.first_week)
                } else {
                    time = getString(R.string.yearly)
                    offerNames[index] =
                        getString(
                            R.string.s_per_s_nauto_renew_cancel_anytime,
                            price,
                            getString(R.string.year)
                        )
                }
            }
            "lifetime" -> {
                // Lifetime does not look at pricing phases. It always replaces the slot's
                // description with the one-time text.
                time = getString(R.string.lifetime)
                offerNames[index] = getString(R.string.one_time_purchased_nbest_value)
            }
        }
        mBinding.txtTime1.text = time
        // With an offer, the full price is shown struck through beside the offer price, unless row
        // 1 already shows as bought. The strike flag is OR-ed into paintFlags, so the view's other
        // flags stay. Without an offer, the original-price view is hidden and the full price is
        // shown.
        if (offerPrice != null) {
            if (!mBinding.txtPurcharsed1.isVisible) {
                mBinding.txtPriceOrigin1.isVisible = true
                mBinding.txtPriceOrigin1.text = price
                mBinding.txtPriceOrigin1.paintFlags =
                    mBinding.txtPriceOrigin1.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            mBinding.txtPrice1.text = offerPrice
        } else {
            mBinding.txtPriceOrigin1.isVisible = false
            mBinding.txtPrice1.text = price
        }
    }

    /**
     * Fills row 2 (progress2, layoutPrice2, txtTime2 and the price texts) by the same steps as
     * onSkuPurchased. index again only picks the offerTokens and offerNames slot.
     */
    override fun onSkuSelected(productDetails: ProductDetails, iapItem: IapItem, index: Int) {
        mBinding.progress2.visibility = View.INVISIBLE
        mBinding.layoutPrice2.visibility = View.VISIBLE
        val isSub = iapItem.typeIap == "sub"
        val price =
            AppUtils.getFormattedPrice2(
                productDetails,
                if (isSub) "subs" else "inapp",
                null
            )
        val offerDetails = productDetails.subscriptionOfferDetails
        var offerPrice: String? = null
        // More than one pricing phase means the plan starts with an offer
        if (isSub && offerDetails?.get(0)?.pricingPhases?.pricingPhaseList!!.size > 1) {
            // A non-null entry here is what switches onPageSelected to the trial text when row 2's
            // slot is selected.
            offerTokens[index] = offerDetails?.get(0)?.offerId
            offerPrice = AppUtils.getFormattedPrice2(
                productDetails,
                "subs",
                productDetails.subscriptionOfferDetails?.get(0)?.offerToken
            )
            offerNames[index] = getString(
                R.string.s_for_the_first_week_then_s_week_after_trial_ends_auto_renew_cancel_anytime,
                offerPrice,
                price
            )
        }
        // time stays empty for any plan time other than the four handled below.
        var time = ""
        when (iapItem.time) {
            "weekly" -> {
                if (offerDetails?.get(0)?.pricingPhases?.pricingPhaseList!!.size > 1) {
                    time = getString(R.string.first_week)
                } else {
                    time = getString(R.string.weekly)
                    offerNames[index] =
                        getString(
                            R.string.s_per_s_nauto_renew_cancel_anytime,
                            price,
                            getString(R.string.week)
                        )
                }
            }
            "monthly" -> {
                if (offerDetails?.get(0)?.pricingPhases?.pricingPhaseList!!.size > 1) {
                    time = getString(R.string.first_week)
                } else {
                    time = getString(R.string.monthly)
                    offerNames[index] =
                        getString(
                            R.string.s_per_s_nauto_renew_cancel_anytime,
                            price,
                            getString(R.string.month)
                        )
                }
            }
            "yearly" -> {
                if (offerDetails?.get(0)?.pricingPhases?.pricingPhaseList!!.size > 1) {
                    time = getString(R.string.first_week)
                } else {
                    time = getString(R.string.yearly)
                    offerNames[index] =
                        getString(
                            R.string.s_per_s_nauto_renew_cancel_anytime,
                            price,
                            getString(R.string.year)
                        )
                }
            }
            "lifetime" -> {
                time = getString(R.string.lifetime)
                offerNames[index] = getString(R.string.one_time_purchased_nbest_value)
            }
        }
        mBinding.txtTime2.text = time
        // The struck-through full price is shown only while row 2's purchased label is hidden, so
        // a row already marked by onSecondStep keeps just the offer price.
        if (offerPrice != null) {
            if (!mBinding.txtPurcharsed2.isVisible) {
                mBinding.txtPriceOrigin2.isVisible = true
                mBinding.txtPriceOrigin2.text = price
                mBinding.txtPriceOrigin2.paintFlags =
                    mBinding.txtPriceOrigin2.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            mBinding.txtPrice2.text = offerPrice
        } else {
            mBinding.txtPriceOrigin2.isVisible = false
            mBinding.txtPrice2.text = price
        }
    }

    /**
     * Fills row 3 (progress3, layoutPrice3, txtTime3 and the price texts) by the same steps as
     * onSkuPurchased. index again only picks the offerTokens and offerNames slot.
     */
    override fun onSkuLoaded(productDetails: ProductDetails, iapItem: IapItem, index: Int) {
        mBinding.progress3.visibility = View.INVISIBLE
        mBinding.layoutPrice3.visibility = View.VISIBLE
        val isSub = iapItem.typeIap == "sub"
        val price =
            AppUtils.getFormattedPrice2(
                productDetails,
                if (isSub) "subs" else "inapp",
                null
            )
        val offerDetails = productDetails.subscriptionOfferDetails
        var offerPrice: String? = null
        // More than one pricing phase means the plan starts with an offer
        if (isSub && offerDetails?.get(0)?.pricingPhases?.pricingPhaseList!!.size > 1) {
            // As in the other two rows, only whether this slot is null matters to onPageSelected.
            offerTokens[index] = offerDetails?.get(0)?.offerId
            offerPrice = AppUtils.getFormattedPrice2(
                productDetails,
                "subs",
                productDetails.subscriptionOfferDetails?.get(0)?.offerToken
            )
            offerNames[index] = getString(
                R.string.s_for_the_first_week_then_s_week_after_trial_ends_auto_renew_cancel_anytime,
                offerPrice,
                price
            )
        }
        var time = ""
        when (iapItem.time) {
            "weekly" -> {
                if (offerDetails?.get(0)?.pricingPhases?.pricingPhaseList!!.size > 1) {
                    time = getString(R.string.first_week)
                } else {
                    time = getString(R.string.weekly)
                    offerNames[index] =
                        getString(
                            R.string.s_per_s_nauto_renew_cancel_anytime,
                            price,
                            getString(R.string.week)
                        )
                }
            }
            "monthly" -> {
                if (offerDetails?.get(0)?.pricingPhases?.pricingPhaseList!!.size > 1) {
                    time = getString(R.string.first_week)
                } else {
                    time = getString(R.string.monthly)
                    offerNames[index] =
                        getString(
                            R.string.s_per_s_nauto_renew_cancel_anytime,
                            price,
                            getString(R.string.month)
                        )
                }
            }
            "yearly" -> {
                if (offerDetails?.get(0)?.pricingPhases?.pricingPhaseList!!.size > 1) {
                    time = getString(R.string.first_week)
                } else {
                    time = getString(R.string.yearly)
                    offerNames[index] =
                        getString(
                            R.string.s_per_s_nauto_renew_cancel_anytime,
                            price,
                            getString(R.string.year)
                        )
                }
            }
            "lifetime" -> {
                time = getString(R.string.lifetime)
                offerNames[index] = getString(R.string.one_time_purchased_nbest_value)
            }
        }
        mBinding.txtTime3.text = time
        // Same display rule as rows 1 and 2: offer price plus struck-through full price while the
        // row is not bought, otherwise just the full price.
        if (offerPrice != null) {
            if (!mBinding.txtPurcharsed3.isVisible) {
                mBinding.txtPriceOrigin3.isVisible = true
                mBinding.txtPriceOrigin3.text = price
                mBinding.txtPriceOrigin3.paintFlags =
                    mBinding.txtPriceOrigin3.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            mBinding.txtPrice3.text = offerPrice
        } else {
            mBinding.txtPriceOrigin3.isVisible = false
            mBinding.txtPrice3.text = price
        }
    }
}
