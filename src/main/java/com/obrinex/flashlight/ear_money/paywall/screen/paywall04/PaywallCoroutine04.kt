package com.obrinex.flashlight.ear_money.paywall.screen.paywall04

import com.obrinex.flashlight.base.getDetailPriceSubscriptionDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Paywall 04's price load, launched on Dispatchers.IO: loads both products' prices, then on the
 * main thread binds them to the two product cards and selects the current product. [completion]
 * is the decompiled coroutine's continuation slot: the screen passes null, and launch runs the
 * block with its own.
 */
class PaywallCoroutine04(
    private val activity: PaywallActivity04,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(activity) {
            primaryPrice = getDetailPriceSubscriptionDefault(this, primaryProductId)
            secondaryPrice = getDetailPriceSubscriptionDefault(this, secondaryProductId)
            withContext(Dispatchers.Main) {
                primaryPrice?.let { binding.product1.bindProduct(it, primaryProductId, secondaryProductId) }
                secondaryPrice?.let { binding.product2.bindProduct(it, primaryProductId, secondaryProductId) }
                selectProduct(selectedProductIndex)
            }
        }
    }
}
