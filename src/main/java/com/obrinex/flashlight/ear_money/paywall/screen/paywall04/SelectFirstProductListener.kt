package com.obrinex.flashlight.ear_money.paywall.screen.paywall04

import android.view.View

/** Paywall 04's first product card: selects the primary product. */
class SelectFirstProductListener(private val activity: PaywallActivity04) : (View) -> Unit {
    override fun invoke(view: View) = activity.selectProduct(0)
}
