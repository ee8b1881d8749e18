package com.obrinex.flashlight.ear_money.paywall.screen.paywall05

import android.view.View

/** Paywall 05's plan card 2: selects the year plan. */
class Product2ClickAction(private val activity: PaywallActivity05) : (View) -> Unit {
    override fun invoke(view: View) = activity.updateSelectedPlan(1)
}
