package com.obrinex.flashlight.ear_money.paywall.screen.paywall05

import android.view.View

/**
 * Posted on paywall 05's top layout ([view]) once it is laid out: from then on the overlay follows
 * the bottom sheet's slide. The screen posts kind 2, the only kind it has.
 */
class ViewPostRunnable(private val activity: PaywallActivity05, kind: Int, view: View) : Runnable {
    override fun run() = activity.setupBottom()
}
