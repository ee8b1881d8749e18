package com.obrinex.flashlight.ear_money.paywall.screen.paywall05

import android.view.View

/** Paywall 05's plan card 3: selects the lifetime plan. */
class Product3ClickAction(private val activity: PaywallActivity05) : (View) -> Unit {
    override fun invoke(view: View) = activity.updateSelectedPlan(2)
}
