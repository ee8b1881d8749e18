package com.obrinex.flashlight.ear_money.paywall.screen.paywall04

import androidx.activity.OnBackPressedCallback

/** Back on paywall 04 closes it as its close button does. */
class BackPressedCallback04(private val activity: PaywallActivity04) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) = activity.closePaywall()
}
