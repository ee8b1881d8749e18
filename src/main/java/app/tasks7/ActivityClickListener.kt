/*
 * Handles a click whose action depends on mode. The activity is cast to the type that mode
 * expects, so a mismatched pair throws ClassCastException when clicked.
 */
package app.tasks7

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.obrinex.ads.listapp.EcoListAppActivity
import com.obrinex.flashlight.paywall.paywall_onboarding.PayWallOnboardingChristmasActivity

class ActivityClickListener(private val activity: AppCompatActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                activity as EcoListAppActivity
                // Reports the full-screen ad as dismissed before the list-app page closes.
                activity.ads?.fullScreenCallback?.onAdDismissedFullScreenContent()
                activity.finish()
            }

            else -> {
                activity as PayWallOnboardingChristmasActivity
                activity.tracking("PaywallScr_Christmas699_Buy")
                // Before prices load, the tap is only tracked. After they load, billingHelper and
                // lastProductId must be non-null, or the !! throws.
                if (activity.pricesLoaded) {
                    activity.billingHelper!!.purchase(activity, "subs", activity.lastProductId!!, null)
                }
            }
        }
    }
}
