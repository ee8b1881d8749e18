/*
 * Routes paywall 05's close button to closePaywall, shared with its back action.
 */
package com.obrinex.flashlight.ear_money.paywall.screen.paywall05

import android.view.View

/** Paywall 05's close button. */
class CloseClickAction(private val activity: PaywallActivity05) : (View) -> Unit {
    override fun invoke(view: View) = activity.closePaywall()
}
