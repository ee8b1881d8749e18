/*
 * Logs the toggle's new state and selects the weekly tab when it is on or the yearly tab when it
 * is off. It acts only while weeklySelected is true, which PaywallTouchListener sets on touch, and
 * it clears the flag, so a check change with no touch before it does nothing.
 */
package paywall.newyear.listeners

import android.widget.CompoundButton
import com.obrinex.flashlight.paywall.paywall_new_year.PaywallNewYearActivity
import com.obrinex.flashlight.paywall.paywall_new_year.selectWeeklyTab
import com.obrinex.flashlight.paywall.paywall_new_year.selectYearlyTab

class PaywallToggleListener(private val activity: PaywallNewYearActivity) : CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (activity.weeklySelected){
            activity.weeklySelected = false
            if (isChecked){
                activity.analyticsManager.logEvent("PaywallScr_Newyearnewme_Toggle_On")
                activity.selectWeeklyTab()
            }else{
                activity.analyticsManager.logEvent("PaywallScr_Newyearnewme_Toggle_Off")
                activity.selectYearlyTab()
            }
        }
    }
}
