package app.paywall

import com.android.billingclient.api.BillingClient
import com.obrinex.flashlight.paywall.BasePaywallActivity

/**
 * The sale dialog's buy button: buys the paywall's last item (the sale lifetime) as a one-time
 * product rather than the selected index.
 */
class LastItemPurchaseAction(private val activity: BasePaywallActivity<*>) : () -> Unit {
    override fun invoke() {
        val items = activity.iapItems
        activity.billingHelper!!.launchPurchaseFlow(activity, BillingClient.SkuType.INAPP, items[items.size - 1].productId, null)
    }
}
