/*
 * Sends paywall 03's close button to closePaywall, the same call its back handler makes.
 */
package com.obrinex.flashlight.ear_money.paywall.screen.paywall03

import android.view.View

/** Paywall 03's close button. */
class CloseClickListener(private val activity: Paywall03Activity) : View.OnClickListener {
    override fun onClick(v: View) = activity.closePaywall()
}
