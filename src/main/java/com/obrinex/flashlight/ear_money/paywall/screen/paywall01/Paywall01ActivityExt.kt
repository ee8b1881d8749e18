package com.obrinex.flashlight.ear_money.paywall.screen.paywall01

import android.annotation.SuppressLint
import com.obrinex.flashlight.R
import com.obrinex.flashlight.ear_money.paywall.IapHelper
import com.obrinex.flashlight.ear_money.paywall.IapProductId
import com.iap.model.DetailPrice

/**
 * Fills both the Buy label and the price info from one price. A null price puts the default price
 * text in both.
 */
@SuppressLint("SetTextI18n")
fun Paywall01Activity.updatePriceText(price: DetailPrice?) {
    price?.apply {
        // With an introductory price, the button offers a free trial and the info line states the
        // currency, the period and the trial days.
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
            binding.pricePaywall.tvBuy.text = getString(R.string.sContinue)
            // Only IDs in subscriptionIds get renewal wording. All other products are described as
            // one-time purchases.
            if (productId in IapProductId.subscriptionIds) {
                // With no periods, the first-week wording is used, filled with subscriptionPeriod
                // and currencyCode.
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
                binding.pricePaywall.tvPriceInfo.text =
                    getString(R.string.one_time_purchased_with_s, currencyCode)
            }
        }
    } ?: apply {
        binding.pricePaywall.tvPriceInfo.text = getDefaultPriceText()
        binding.pricePaywall.tvBuy.text = getDefaultPriceText()
    }
}

fun Paywall01Activity.selectPlan(plan: Int) {
    // Tapping the plan that is already selected changes nothing, neither the highlight nor the
    // texts.
    if (selectedPlan == plan) return
    selectedPlan = plan
    binding.pricePaywall.apply {
        product1.setSelect(selectedPlan == 1)
        product2.setSelect(selectedPlan == 2)
        product3.setSelect(selectedPlan == 3)
        // Only plans 1 to 3 refresh the texts. Any other value leaves them as they are.
        when (selectedPlan) {
            1 -> updatePriceText(product1Price)
            2 -> updatePriceText(product2Price)
            3 -> updatePriceText(product3Price)
        }
    }
}
