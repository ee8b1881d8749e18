package com.obrinex.flashlight.ear_money.paywall.screen.paywall05

import android.view.View

/** Paywall 05's plan card 1: selects the week plan. */
class Product1ClickAction(private val activity: PaywallActivity05) : (View) -> Unit {
    override fun invoke(view: View) = activity.updateSelectedPlan(0)
}
