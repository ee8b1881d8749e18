/*
 * Extension functions on PaywallActivity05 that fill in and style the paywall's bottom sheet and
 * drive its motion. planLabel and planTitle map a price's period name to a display string, and
 * updateSelectedPlan uses them to write the selected plan's price, trial or offer text and then
 * restyles all three product cards so only the chosen one is highlighted. The chosen index is kept
 * in scrollPosition and the expand state in isShowAllPlan, both fields of the activity.
 * showAllPlans switches between the one-plan and all-plans layouts and resizes the sheet,
 * setupBottom ties an overlay's alpha to the sheet's slide, and startAutoScroll keeps the comment
 * list moving sideways.
 */
package com.obrinex.flashlight.ear_money.paywall.screen.paywall05

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.obrinex.flashlight.R
import com.obrinex.flashlight.ear_money.paywall.IapHelper
import com.obrinex.flashlight.firebase.analytic.Tracking
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.iap.model.DetailPrice

/**
 * Compares the period name, lowercased and trimmed, with the week, month and year strings
 * normalised the same way, so case or stray spaces in either side don't stop a match. A null
 * period or any other period falls through to loadingText, which means this also serves as the
 * placeholder while prices load.
 */
internal fun PaywallActivity05.planLabel(price: DetailPrice?): String {
    val period = IapHelper.periodName(this, price)?.lowercase()?.trim()
    return when {
        period == getString(R.string.week).lowercase().trim() -> {
            getString(R.string.weekly)
        }

        period == getString(R.string.month).lowercase().trim() -> {
            getString(R.string.monthly)
        }

        period == getString(R.string.year).lowercase().trim() -> {
            getString(R.string.yearly)
        }

        else -> loadingText
    }
}

/**
 * Same period matching as planLabel, but returns the longer plan title strings, and starts from
 * loadingText so an unmatched or null period leaves that text in place.
 */
internal fun PaywallActivity05.planTitle(price: DetailPrice): String {
    var title = loadingText
    val period = IapHelper.periodName(this, price)?.lowercase()?.trim()
    when (period) {
        getString(R.string.week).lowercase().trim() -> {
            title = getString(R.string.weekly_plan)
        }

        getString(R.string.month).lowercase().trim() -> {
            title = getString(R.string.monthly_plan)
        }

        getString(R.string.year).lowercase().trim() -> {
            title = getString(R.string.yearly_plan)
        }
    }
    return title
}

/**
 * Stores index in scrollPosition first, because both the text section and the card styling below
 * branch on that field rather than on the parameter. Indices 0, 1 and 2 are the three product
 * cards; any other value changes no text or background and only resets all three cards to their
 * unselected colours and hidden check marks.
 */
internal fun PaywallActivity05.updateSelectedPlan(index: Int) {
    scrollPosition = index
    binding.apply {
        val bind = layoutBottomSheet
        when (scrollPosition) {
            0 -> {
                bind.tvPriceDescription.text = getString(R.string.auto_renew_cancel_anytime)
                // When product1Price is null only tvPriceMain is cleared; every other view keeps
                // whatever text an earlier call gave it.
                product1Price?.let { price ->
                    val period = IapHelper.periodName(this@updateSelectedPlan, price)
                    bind.tvPlan.text = planTitle(product1Price!!)
                    bind.tvTitleP1.text = planLabel(product1Price!!)
                    bind.tvContentP1.text = getString(
                        R.string.billed_s_cancel_anytime,
                        planLabel(product1Price!!).lowercase()
                    )
                    // A single params object is mutated in whichever branch runs and assigned back
                    // once below, so the price's vertical constraint is decided in exactly one
                    // place.
                    val params = bind.tvPriceP1.layoutParams as ConstraintLayout.LayoutParams
                    if (price.hasIntroductoryPrice()) {
                        val days = IapHelper.trialDays(price)
                        // The price-per-period piece, such as currencyCode followed by "/week", is
                        // found again inside the formatted sentence with indexOf so only that
                        // piece is bolded, wherever the translation puts it.
                        val dPrice = "${price.currencyCode}/${period?.lowercase()}"
                        bind.tvPriceMain.text = getString(
                            R.string.s_after_s_day_trial, dPrice, days.toString()
                        ).run {
                            val start = indexOf(dPrice)
                            val end = start + dPrice.length
                            SpannableString(this).apply {
                                setSpan(
                                    StyleSpan(Typeface.BOLD), start, end, SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        bind.tvContinue.text = getString(
                            R.string.get_s_day_free_trial, days.toString()
                        )
                    } else {
                        if (price.hasOfferPrice()) {
                            // The offer text begins with offerPrice, so bolding from 0 to its
                            // length bolds just the offer amount.
                            val offerPrice = "${price.offerPrice}"
                            val offerText = getString(
                                R.string.s_for_the_first_s_days_then,
                                offerPrice,
                                price.currencyCode
                            )
                            bind.tvPriceMain.text = SpannableString(offerText).apply {
                                setSpan(
                                    StyleSpan(Typeface.BOLD), 0, offerPrice.length, SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                            bind.tvContentP1.text = offerText
                            val regularPrice = price.currencyCode
                            // Regular price shown struck through while the offer is active
                            val regularPriceText = SpannableString(price.currencyCode).apply {
                                regularPrice?.let { text ->
                                    setSpan(
                                        StrikethroughSpan(), 0, text.length, SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }
                            bind.tvPriceAfterEndOffer.visibility = View.VISIBLE
                            bind.tvPriceAfterEndOffer.text = regularPriceText
                            bind.tvPriceP1.text = price.offerPrice
                            // The offer branch sets bottomToTop and bottomToBottom one way. The block after
                            // the if/else sets them back whenever this branch did not run.
                            params.bottomToTop = R.id.tvPriceAfterEndOffer
                            // -1 clears the bottomToBottom constraint, leaving tvPriceP1 anchored
                            // only above tvPriceAfterEndOffer.
                            params.bottomToBottom = -1
                            bind.tvTitleP1.text = getString(R.string.first_week)
                            bind.tagFree1.visibility = View.VISIBLE
                            bind.tagFree1.text = getString(R.string.best_choice)
                        } else {
                            val priceText = "${price.currencyCode}"
                            bind.tvPriceMain.text = SpannableString(priceText).apply {
                                setSpan(
                                    StyleSpan(Typeface.BOLD), 0, priceText.length, SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        bind.tvContinue.text = getString(R.string.sContinue)
                    }
                    // This condition is the exact negation of the offer branch, so it holds
                    // whenever that branch was skipped: it hides tvPriceAfterEndOffer and moves
                    // the anchor back to tvContentP1.
                    if (price.hasIntroductoryPrice() || !price.hasOfferPrice()) {
                        bind.tvPriceAfterEndOffer.visibility = View.GONE
                        params.bottomToTop = -1
                        params.bottomToBottom = R.id.tvContentP1
                    }
                    // Assigning the params back through the setter makes the view lay itself out
                    // again with the new constraints; changing the object's fields alone does not.
                    bind.tvPriceP1.layoutParams = params
                } ?: run {
                    bind.tvPriceMain.text = ""
                }
            }

            1 -> {
                bind.tvPriceDescription.text = getString(R.string.auto_renew_cancel_anytime)
                // Title and card label are written only when product2Price is non-null; the price
                // text below handles the null case separately by clearing tvPriceMain.
                product2Price?.let {
                    bind.tvPlan.text = planTitle(it)
                    bind.tvTitleP2.text = planLabel(product2Price!!)
                    bind.tvContentP2.text = getString(
                        R.string.billed_s_cancel_anytime,
                        planLabel(product2Price!!).lowercase()
                    )
                }
                val pd = product2Price

                // Local helper that bolds the range start until end of a copy of the receiver,
                // used by the trial branch below.
                fun CharSequence.span(start: Int, end: Int) =
                    SpannableString(this).apply {
                        setSpan(
                            StyleSpan(Typeface.BOLD), start, end,
                            SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                if (pd != null) {
                    val period = IapHelper.periodName(this@updateSelectedPlan, pd)
                    if (pd.hasIntroductoryPrice()) {
                        val days = IapHelper.trialDays(pd)
                        val dPrice = "${pd.currencyCode}/${period?.lowercase()}"

                        bind.tvContinue.text = getString(
                            R.string.get_s_day_free_trial, days.toString()
                        )
                        bind.tvPriceMain.text = getString(
                            R.string.s_after_s_day_trial, dPrice, days.toString()
                        ).run {
                            val start = indexOf(dPrice)
                            val end = start + dPrice.length
                            span(start, end)
                        }
                    } else {
                        // dPrice2 starts as the per-week breakdown over 52 periods; it is replaced
                        // only when the first two pricePackages entries form a known pair, and
                        // kept when fewer than two packages exist.
                        val dPrice1 = "${pd.currencyCode}/${period?.lowercase()}"
                        var dPrice2 = getString(
                            R.string.s_week,
                            IapHelper.priceForPeriods(52, product2Price?.currencyCode ?: loadingText)
                        )
                        if (pricePackages.size >= 2) {
                            val package1 = pricePackages[0].time
                            val package2 = pricePackages[1].time
                            // Pair compares both strings by equality, so the when below matches on
                            // the exact lowercase time values of the first two packages, in that
                            // order.
                            val pair = Pair(
                                first = package1,
                                second = package2
                            )

                            val currencyCode = product2Price?.currencyCode ?: loadingText
                            // Text resource and number of periods for the per-period price
                            val completePairData = when (pair) {
                                // For example ("month", "year") selects the per-month string with
                                // 12 periods, and ("week", "month") the per-week string with 4;
                                // the reverse order ("year", "week") hits else.
                                Pair("week", "year") -> {
                                    Pair(R.string.s_week, 52)
                                }

                                Pair("month", "year") -> {
                                    Pair(R.string.s_month, 12)
                                }

                                Pair("week", "month") -> {
                                    Pair(R.string.s_week, 4)
                                }

                                else -> {
                                    // An unrecognised pair keeps the default breakdown set
                                    // above.
                                    null
                                }
                            }

                            if (completePairData != null) {
                                val priceForPeriods = IapHelper.priceForPeriods(completePairData.second, currencyCode)
                                dPrice2 = getString(completePairData.first, priceForPeriods)
                            }
                        }
                        // The text begins with dPrice1, so start is always 0 and end equals
                        // dPrice1's length: with dPrice1 "X/year" the first six characters are
                        // bolded and the bracketed breakdown stays plain.
                        val text = "$dPrice1 ($dPrice2)"
                        val start = text.indexOf(dPrice1)
                        val end = text.indexOf(dPrice1) + dPrice1.length
                        bind.tvContinue.text = getString(R.string.sContinue)
                        bind.tvPriceMain.text = SpannableString(
                            text
                        ).apply {
                            setSpan(
                                StyleSpan(Typeface.BOLD), start, end, SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                } else {
                    bind.tvPriceMain.text = ""
                }
            }

            // The third card is the one-time plan, so it sets the description and the plan title
            // directly from resources without period lookups, and bolds the whole billed sentence
            // from 0 to its length.
            2 -> {
                bind.tvPlan.text = getString(R.string.lifetime_plan)
                bind.tvPriceDescription.text = getString(R.string.one_time_payment)
                bind.tvPriceMain.text =
                    SpannableString(getString(R.string.billed_s, product3Price?.currencyCode)).apply {
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            length,
                            SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                bind.tvContinue.text = getString(R.string.sContinue)
            }
        }
    }

    // The styling pass runs after the text for every index. Drawables and colours are fetched on
    // each call rather than cached.
    val selectedBackground = ContextCompat.getDrawable(this, R.drawable.bg_view_product_paywall_04_selected)
    val unselectedBackground = ContextCompat.getDrawable(this, R.drawable.bg_view_product_paywall_04_unselected)
    val selectedColor = ContextCompat.getColor(this, R.color.color_65BEFF)
    val normalColor = ContextCompat.getColor(this, R.color.white)
    // Every card is first reset to white text and a hidden check mark, so the branch below only
    // has to highlight one card and nothing stays lit from an earlier selection.
    binding.layoutBottomSheet.apply {
        tvTitleP1.setTextColor(normalColor)
        tvContentP1.setTextColor(normalColor)
        tvPriceP1.setTextColor(normalColor)
        imageSelected1.visibility = View.INVISIBLE
        tvTitleP2.setTextColor(normalColor)
        tvContentP2.setTextColor(normalColor)
        tvPriceP2.setTextColor(normalColor)
        tvDetailPriceP2.setTextColor(normalColor)
        imageSelected2.visibility = View.INVISIBLE
        tvTitleP3.setTextColor(normalColor)
        tvContentP3.setTextColor(normalColor)
        tvPriceP3.setTextColor(normalColor)
        imageSelected3.visibility = View.INVISIBLE
        when (scrollPosition) {
            0 -> {
                // Backgrounds are not part of the reset above; each branch sets all three, so an
                // index outside 0 to 2 leaves the backgrounds as they were.
                product1.background = selectedBackground
                product2.background = unselectedBackground
                product3.background = unselectedBackground
                tvTitleP1.setTextColor(selectedColor)
                tvContentP1.setTextColor(selectedColor)
                tvPriceP1.setTextColor(selectedColor)
                imageSelected1.visibility = View.VISIBLE
            }

            1 -> {
                product1.background = unselectedBackground
                product2.background = selectedBackground
                product3.background = unselectedBackground
                tvTitleP2.setTextColor(selectedColor)
                tvContentP2.setTextColor(selectedColor)
                tvPriceP2.setTextColor(selectedColor)
                tvDetailPriceP2.setTextColor(selectedColor)
                imageSelected2.visibility = View.VISIBLE
            }

            2 -> {
                product1.background = unselectedBackground
                product2.background = unselectedBackground
                product3.background = selectedBackground
                tvTitleP3.setTextColor(selectedColor)
                tvContentP3.setTextColor(selectedColor)
                tvPriceP3.setTextColor(selectedColor)
                imageSelected3.visibility = View.VISIBLE
            }
        }
    }
}

/**
 * Logs the toggle before changing anything, then stores the flag in isShowAllPlan so the
 * visibility, label and height below all read the same value.
 */
internal fun PaywallActivity05.showAllPlans(show: Boolean) {
    if (show) {
        Tracking.logEvent("PaywallScr_05_ShowAllPlan")
    } else {
        Tracking.logEvent("PaywallScr_05_ShowOnePlan")
    }
    isShowAllPlan = show
    val bind = binding.layoutBottomSheet
    // Exactly one of the two layouts is visible at a time: the single-product layout when
    // collapsed, the full list when expanded.
    bind.layoutOneProduct.visibility = if (!isShowAllPlan) View.VISIBLE else View.GONE
    bind.layoutAllProduct.visibility = if (isShowAllPlan) View.VISIBLE else View.GONE
    // The toggle label names the action a tap would perform next: "show less" while all plans are
    // shown.
    val textRes = if (isShowAllPlan) R.string.show_less else R.string.show_all_plan
    // Expanded view uses 460sdp and single-plan view uses 300sdp. Each is converted to pixels for
    // the current screen density before being set as the sheet's peek height.
    val heightRes = if (isShowAllPlan) com.intuit.sdp.R.dimen._460sdp else com.intuit.sdp.R.dimen._300sdp
    // Underlines the whole label from 0 to its length, so it reads as a link; flags value 0 is
    // passed instead of a named span mode.
    val text = SpannableString(getString(textRes)).apply {
        setSpan(UnderlineSpan(), 0, length, 0)
    }
    bind.showPlan.text = text
    bottomSheetBehavior.peekHeight = resources.getDimensionPixelSize(heightRes)
}

/**
 * Registers one callback on bottomSheetBehavior; calling this again adds another callback rather
 * than replacing the first.
 */
internal fun PaywallActivity05.setupBottom() {
    bottomSheetBehavior.apply {
        addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Fade the overlay together with the sheet's slide offset
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // BottomSheetBehavior reports 0 when the sheet is collapsed and 1 when fully
                // expanded, so frameLayer is transparent at peek height and opaque when the sheet
                // is open.
                binding.frameLayer.alpha = slideOffset
            }

            // BottomSheetCallback requires this override; no state change triggers any work here.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }
        })
    }
}

/**
 * Posts a self-repeating Runnable on autoScrollHandler. Each call starts another loop, so calling
 * it twice without removing the callbacks makes the list move twice as far per tick.
 */
internal fun PaywallActivity05.startAutoScroll() {
    autoScrollHandler.post(object : Runnable {
        override fun run() {
            // Moves rcvComment sideways by scrollSpeed pixels per tick; a negative scrollSpeed
            // would scroll the other way.
            binding.rcvComment.scrollBy(scrollSpeed, 0)
            // Reposting itself every 16 ms gives about 60 steps a second, and the loop keeps
            // running until its callbacks are removed from autoScrollHandler.
            autoScrollHandler.postDelayed(this, 16L)
        }
    })
}
