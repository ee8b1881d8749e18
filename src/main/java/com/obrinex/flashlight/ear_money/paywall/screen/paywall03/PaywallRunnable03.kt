package com.obrinex.flashlight.ear_money.paywall.screen.paywall03


/**
 * Posted on paywall 03's root once its views are set up: shows the date the trial ends for the
 * switch's state. The screen posts kind 2, the only kind it has.
 */
class PaywallRunnable03(private val activity: Paywall03Activity, kind: Int) : Runnable {
    override fun run() {
        activity.binding.tvUtilTime.text = activity.formatTrialEndDate(activity.binding.swTrial.isChecked)
    }
}
