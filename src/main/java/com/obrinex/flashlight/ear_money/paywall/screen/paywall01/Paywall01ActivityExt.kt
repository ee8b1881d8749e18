/*
 * Extension functions that drive `Paywall01Activity`'s price block. `launchIapPlan` fetches three
 * prices, fills the product rows on the main thread and selects plan 1. `selectPlan` marks the
 * chosen row and hands that row's price to `updatePriceText`. `updatePriceText` writes the buy
 * label and the price line from the `DetailPrice`, or the default text when none is loaded. The
 * three try-limit functions each open one paywall dialog.
 */
package com.obrinex.flashlight.ear_money.paywall.screen.paywall01

import android.annotation.SuppressLint
import android.app.Activity
import com.obrinex.flashlight.R
import com.obrinex.flashlight.base.getDetailPriceInApp
import com.obrinex.flashlight.base.getDetailPriceSubscriptionDefault
import com.obrinex.flashlight.ear_money.paywall.IapHelper
import com.obrinex.flashlight.ear_money.paywall.IapProductId
import com.obrinex.flashlight.ear_money.paywall.dialog.dialog01.PaywallDialog01
import com.obrinex.flashlight.ear_money.paywall.dialog.dialog02.PaywallDialog02
import com.obrinex.flashlight.ear_money.paywall.dialog.dialog03.PaywallDialog03
import com.iap.model.DetailPrice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fills `tvBuy` and `tvPriceInfo` from one price. An introductory price gets free-trial wording,
 * and other prices get subscription or one-time wording.
 */
@SuppressLint("SetTextI18n")
fun Paywall01Activity.updatePriceText(price: DetailPrice?) {
    price?.apply {
        // In the trial text, the first format argument joins `currencyCode` and the lowercased
        // period name with a slash, and the second is the trial day count. The auto-renew line is
        // appended after a space. If `getPeriodName` returns null, the word "null" ends up in the
        // text.
        if (hasIntroductoryPrice()) {
            binding.pricePaywall.tvBuy.text = getString(R.string.start_free_trial_now)
            val periodProduct = IapHelper.getPeriodName(this@updatePriceText, this)?.lowercase()
            val periodDayTrial = IapHelper.getTrialDays(this)
            binding.pricePaywall.tvPriceInfo.text = getString(
                R.string.s_after_s_day_trial,
                currencyCode + "/" + periodProduct,
                periodDayTrial.toString()
            ) + " " + getString(R.string.auto_renew_cancel_anytime)
        } else {
            // Without an introductory price, the buy label is always the plain continue text.
            binding.pricePaywall.tvBuy.text = getString(R.string.sContinue)
            // Only ids (price holds the product id) in subscriptionIds get renewal wording. All
            // other products are described as one-time purchases.
            if (this.price in IapProductId.subscriptionIds) {
                // When `hasNoPeriods()` is true, the weekly wording is formatted from
                // `subscriptionPeriod` and `currencyCode`. Otherwise, the per-period wording is
                // formatted from `currencyCode` and the lowercased period name.
                if (hasNoPeriods()) {
                    binding.pricePaywall.tvPriceInfo.text = getString(
                        R.string.s_for_the_first_week_then_s_week_after_trial_ends_auto_renew_cancel_anytime,
                        subscriptionPeriod,
                        currencyCode
                    )
                } else {
                    val subscriptionPeriodProduct =
                        IapHelper.getPeriodName(this@updatePriceText, this)?.lowercase()
                    binding.pricePaywall.tvPriceInfo.text =
                        getString(
                            R.string.s_per_s_nauto_renew_cancel_anytime,
                            currencyCode,
                            subscriptionPeriodProduct
                        )
                }
            } else {
                // Ids outside `subscriptionIds` get the one-time wording, formatted with
                // `currencyCode`.
                binding.pricePaywall.tvPriceInfo.text =
                    getString(R.string.one_time_purchased_with_s, currencyCode)
            }
        }
    } ?: apply {
        // Reached only when `price` is null, since `apply` returns its non-null receiver. Both
        // views then get the same default string.
        binding.pricePaywall.tvPriceInfo.text = getDefaultPriceText()
        binding.pricePaywall.tvBuy.text = getDefaultPriceText()
    }
}

fun Paywall01Activity.selectPlan(plan: Int) {
    // Re-selecting the current plan returns before any view or text changes.
    if (selectedPlan == plan) return
    selectedPlan = plan
    binding.pricePaywall.apply {
        // Exactly one row is marked selected, and all three are cleared for any value outside 1 to
        // 3.
        product1.setSelect(selectedPlan == 1)
        product2.setSelect(selectedPlan == 2)
        product3.setSelect(selectedPlan == 3)
        // A plan outside 1 to 3 updates no text.
        when (selectedPlan) {
            1 -> updatePriceText(product1Price)
            2 -> updatePriceText(product2Price)
            3 -> updatePriceText(product3Price)
        }
    }
}

/**
 * Loads the three plan prices (p02 and p03 as subscriptions, p05 as a one-time item), shows each
 * on its product row and selects plan 1, which fills the texts (the default text without a price).
 */
suspend fun Paywall01Activity.launchIapPlan() {
    // Runs on the caller's dispatcher, and the three lookups run one after another. The two
    // subscriptions use the default lookup, while p05 is looked up as an in-app item with a 2_000L
    // argument.
    product1Price = getDetailPriceSubscriptionDefault(this, IapProductId.p02)
    product2Price = getDetailPriceSubscriptionDefault(this, IapProductId.p03)
    product3Price = getDetailPriceInApp(this, IapProductId.p05, 2_000L)
    // Row and text updates must happen on the main thread.
    withContext(Dispatchers.Main) {
        binding.pricePaywall.apply {
            // A row whose price is null is left as it is.
            product1Price?.let { product1.setProduct(it) }
            product2Price?.let { product2.setProduct(it) }
            product3Price?.let { product3.setProduct(it) }
        }
        // `selectedPlan` is still 0 unless a row was tapped earlier, so this normally selects row
        // 1 and fills its texts. If row 1 was already tapped, the early return in `selectPlan`
        // leaves the texts unchanged.
        selectPlan(1)
    }
}

/** Buy label and price line while no price is known. */
fun Paywall01Activity.getDefaultPriceText(): String = getString(R.string.sContinue)

/** "Try limit" with plan 1 (or none) selected. */
fun showTryLimit01Dialog(activity: Activity) = PaywallDialog01(activity).show()

/** "Try limit" with plan 2 selected. */
fun showTryLimit02Dialog(activity: Activity) = PaywallDialog02(activity).show()

/** "Try limit" with plan 3 selected. */
fun showTryLimit03Dialog(activity: Activity) = PaywallDialog03(activity).show()
