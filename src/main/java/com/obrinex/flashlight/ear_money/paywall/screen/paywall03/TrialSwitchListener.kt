package com.obrinex.flashlight.ear_money.paywall.screen.paywall03

import android.widget.CompoundButton

/**
 * Paywall 03's trial switch picks the trial plan (primary, on) or the plan without trial
 * (secondary, off): it updates the end date and shows that plan's price.
 */
class TrialSwitchListener(private val activity: Paywall03Activity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.binding.tvUtilTime.text = activity.formatTrialEndDate(isChecked)
        activity.showSelectedPrice()
    }
}
