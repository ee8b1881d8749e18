/*
 * Starts a subscription purchase for the paywall's lastProductId on each tap, after logging a
 * tracking event. Until priceLoaded is true a tap only tracks, and once it is true lastProductId
 * must be non-null or the !! throws.
 */
package app.dispatch2

import android.view.View
import com.obrinex.flashlight.paywall.paywall30percent.PayWall30PercentActivity

class PayWallBuyListener(private val activity: PayWall30PercentActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.tracking("PaywallScr_Christmas699_Buy")
        if(activity.priceLoaded) {
            activity.billingHelper!!.purchase(activity, "subs", activity.lastProductId!!, null)
        }
    }
}
