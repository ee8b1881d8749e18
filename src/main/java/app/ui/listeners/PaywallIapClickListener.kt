/*
 * Routes a paywall click by action: 0 logs the Paywall3 close event and goes back, and any other
 * action passes the view to the IAP screen's lifetime handler. The activity must be the matching
 * subclass.
 */
package app.ui.listeners

import android.view.View
import com.obrinex.flashlight.base.BaseActivity
import com.obrinex.flashlight.paywall.paywall3.Paywall3Activity
import com.obrinex.flashlight.ui.iap.IapActivity
import com.obrinex.flashlight.ui.iap.onLifetimeClick

class PaywallIapClickListener(val activity: BaseActivity<*>, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val activity = activity as Paywall3Activity
                activity.run {
                    analyticsManager.logEvent("PaywallScr_Inapp_X")
                    onBackPressed()
                }
            }
            else -> (activity as IapActivity).onLifetimeClick(v)
        }
    }
}
