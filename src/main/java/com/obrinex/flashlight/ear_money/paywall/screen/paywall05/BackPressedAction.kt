package com.obrinex.flashlight.ear_money.paywall.screen.paywall05

import androidx.activity.OnBackPressedCallback

/** Back on paywall 05 closes it as its close button does. */
class BackPressedAction(private val activity: PaywallActivity05) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) = activity.closePaywall()
}
