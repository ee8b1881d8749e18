/*
 * Records a touch by setting weeklySelected, and returns false so the view still handles the touch
 * itself.
 */
package paywall.newyear.listeners

import android.view.MotionEvent
import android.view.View
import com.obrinex.flashlight.paywall.paywall_new_year.PaywallNewYearActivity

class PaywallTouchListener(private val activity: PaywallNewYearActivity) : View.OnTouchListener{
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        activity.weeklySelected = true
        return false
    }
}
