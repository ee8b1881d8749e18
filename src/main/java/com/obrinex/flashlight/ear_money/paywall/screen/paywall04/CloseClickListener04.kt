/*
 * Ends paywall 04 through closePaywall, shared with its back callback, so both exits match.
 */
package com.obrinex.flashlight.ear_money.paywall.screen.paywall04

import android.view.View

/** Paywall 04's close button. */
class CloseClickListener04(private val activity: PaywallActivity04) : (View) -> Unit {
    override fun invoke(view: View) = activity.closePaywall()
}
