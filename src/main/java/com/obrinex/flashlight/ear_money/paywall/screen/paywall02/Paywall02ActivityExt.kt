package com.obrinex.flashlight.ear_money.paywall.screen.paywall02

import android.view.View
import com.obrinex.flashlight.R
import com.obrinex.flashlight.base.getDetailPriceSubscriptionDefault
import com.obrinex.flashlight.ear_money.paywall.IapHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the price of the selected package and shows it above the continue button: the trial
 * wording when the plan starts with a free trial, else the price per period. Without a price
 * (no store) the loading spinners go and the layout's own text stays.
 */
suspend fun Paywall02Activity.fetchPricePackages() {
    val price = getDetailPriceSubscriptionDefault(this, selectedProductId)
    withContext(Dispatchers.Main) {
        binding.progress1.visibility = View.GONE
        binding.progress2.visibility = View.GONE
        price ?: return@withContext
        val period = IapHelper.periodName(this@fetchPricePackages, price)?.lowercase()
        binding.tvPriceDescription.text = if (price.hasIntroductoryPrice()) {
            getString(
                R.string.s_after_s_day_trial,
                "${price.currencyCode}/$period",
                IapHelper.getTrialDays(price).toString()
            )
        } else {
            getString(R.string.s_s, price.currencyCode, period)
        }
    }
}

/** Slides the content up into place while it fades in. */
fun Paywall02Activity.animateContent() {
    binding.scrollView.apply {
        alpha = 0f
        translationY = height / 10f
        animate().alpha(1f).translationY(0f).setDuration(500L).start()
    }
}
