/*
 * A click listener whose kind picks Paywall2's close action, IapActivity's monthly handler, or,
 * for any other kind, a MaterialDatePicker update that toggles R_2 and flips G.
 */
package app.clicks

import android.view.View
import com.obrinex.flashlight.paywall.paywall2.Paywall2Activity
import com.obrinex.flashlight.ui.iap.IapActivity
import com.obrinex.flashlight.ui.iap.onMonthlyClick
import com.google.android.material.datepicker.MaterialDatePicker

class ViewClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as Paywall2Activity
                // The tracking event is sent before onBackPressed, while the activity is still
                // active.
                activity.tracking("PaywallScr_LED_X")
                activity.onBackPressed()
            }
            1 -> (target as IapActivity).onMonthlyClick(view)
            else -> {
                (target as MaterialDatePicker<*>).let { picker ->
                    picker.T.isEnabled = picker.b().C0()
                    picker.R_2.toggle()
                    // G alternates: 1 becomes 0, and any other value becomes 1.
                    picker.G = if (picker.G == 1) 0 else 1
                    picker.g(picker.R_2)
                    picker.f()
                }
            }
        }
    }
}
