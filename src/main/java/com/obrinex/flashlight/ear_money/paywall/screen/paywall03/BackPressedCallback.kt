package com.obrinex.flashlight.ear_money.paywall.screen.paywall03

import androidx.activity.OnBackPressedCallback

/** Back on paywall 03 closes it as its close button does. */
class BackPressedCallback(private val activity: Paywall03Activity) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) = activity.closePaywall()
}
