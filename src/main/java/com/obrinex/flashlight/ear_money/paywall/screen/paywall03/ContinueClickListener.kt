package com.obrinex.flashlight.ear_money.paywall.screen.paywall03

import android.view.View

/** Paywall 03's continue: buys the plan the trial switch selects. */
class ContinueClickListener(private val activity: Paywall03Activity) : View.OnClickListener {
    override fun onClick(v: View) = with(activity) {
        purchase(if (binding.swTrial.isChecked) primaryProductId else secondaryProductId)
    }
}
