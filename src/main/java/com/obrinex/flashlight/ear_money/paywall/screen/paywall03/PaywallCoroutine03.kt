package com.obrinex.flashlight.ear_money.paywall.screen.paywall03

import android.view.View
import com.obrinex.flashlight.base.getDetailPriceSubscriptionDefault
import com.obrinex.flashlight.ear_money.paywall.IapHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Paywall 03's price load, launched on Dispatchers.IO: loads both plans' prices, then on the main
 * thread takes the trial length from the primary plan, hides the progress bars and shows the price
 * of the plan the trial switch selects (it starts on). [completion] is the decompiled coroutine's
 * continuation slot: the screen passes null, and launch runs the block with its own.
 */
class PaywallCoroutine03(
    private val activity: Paywall03Activity,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(activity) {
            primaryPrice = getDetailPriceSubscriptionDefault(this, primaryProductId)
            secondaryPrice = getDetailPriceSubscriptionDefault(this, secondaryProductId)
            withContext(Dispatchers.Main) {
                primaryPrice?.let { trialDays = IapHelper.getTrialDays(it) }
                binding.progress0.visibility = View.GONE
                binding.progress1.visibility = View.GONE
                binding.progress2.visibility = View.GONE
                showSelectedPrice()
            }
        }
    }
}
