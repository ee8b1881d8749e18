package com.obrinex.flashlight.ear_money.paywall.screen.paywall04

import android.view.View

/** Paywall 04's second product card: selects the secondary product. */
class SelectSecondProductListener(private val activity: PaywallActivity04) : (View) -> Unit {
    override fun invoke(view: View) = activity.selectProduct(1)
}
