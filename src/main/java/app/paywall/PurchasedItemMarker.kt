package app.paywall

import com.android.billingclient.api.Purchase
import com.obrinex.flashlight.paywall.BasePaywallActivity

/** Each purchase whose first product is a listed item marks that item's step as bought. */
class PurchasedItemMarker(
    private val purchases: List<Purchase>,
    private val activity: BasePaywallActivity<*>
) : Runnable {
    override fun run() {
        for (purchase in purchases) {
            for (j in activity.iapItems.indices) {
                if (activity.iapItems[j].productId == purchase.products[0]) BasePaywallActivity.onStepChanged(activity, j)
            }
        }
    }
}
