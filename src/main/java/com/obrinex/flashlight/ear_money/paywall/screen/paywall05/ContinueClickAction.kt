package com.obrinex.flashlight.ear_money.paywall.screen.paywall05

import android.view.View

/** Paywall 05's continue: buys the plan at scrollPosition (0 week, 1 year, else lifetime). */
class ContinueClickAction(private val activity: PaywallActivity05) : (View) -> Unit {
    override fun invoke(view: View) = with(activity) {
        purchase(
            when (scrollPosition) {
                0 -> weekProductId
                1 -> yearProductId
                else -> lifetimeProductId
            }
        )
    }
}
