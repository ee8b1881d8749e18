/*
 * Maps paywall 04's selection to a product id.
 */
package com.obrinex.flashlight.ear_money.paywall.screen.paywall04

import android.view.View

/** Paywall 04's continue: buys the selected product. */
class ContinueClickListener04(private val activity: PaywallActivity04) : (View) -> Unit {
    override fun invoke(view: View) = with(activity) {
        // Index 0 means primary; any other index, e.g. 1, means secondary.
        purchase(if (selectedProductIndex == 0) primaryProductId else secondaryProductId)
    }
}
