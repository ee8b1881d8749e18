package com.obrinex.flashlight.ear_money.paywall.screen.paywall05

import android.view.View
import com.obrinex.flashlight.base.getDetailPriceInApp
import com.obrinex.flashlight.base.getDetailPriceSubscriptionDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Paywall 05's price load, launched on Dispatchers.Default: loads the week, year and lifetime
 * prices, then on the main thread fills the plan cards and selects the default plan. [completion]
 * is the decompiled coroutine's continuation slot: the screen passes null, and launch runs the
 * block with its own.
 */
class LoadProductsCoroutine(
    private val activity: PaywallActivity05,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(activity) {
            product1Price = getDetailPriceSubscriptionDefault(this, weekProductId)
            product2Price = getDetailPriceSubscriptionDefault(this, yearProductId)
            product3Price = getDetailPriceInApp(this, lifetimeProductId, 2_000L)
            withContext(Dispatchers.Main) {
                binding.layoutBottomSheet.apply {
                    layoutLoading.visibility = View.GONE
                    product1Price?.let { tvPriceP1.text = it.currencyCode }
                    product2Price?.let { tvPriceP2.text = it.currencyCode }
                    product3Price?.let { tvPriceP3.text = it.currencyCode }
                }
                updateSelectedPlan(defaultPlanIndex)
            }
        }
    }
}
