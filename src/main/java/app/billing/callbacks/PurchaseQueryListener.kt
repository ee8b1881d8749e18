/*
 * Serves both as a media3 analytics event that reports restored DRM keys to each listener and as
 * the billing subscription-query callback. The query side adds the returned subscriptions to the
 * helper's list, marks the subscription check done and counts the request. When the count reaches
 * exactly 2, it sets the paid state from the list and notifies the billing listener.
 */
package app.billing.callbacks

import android.util.Log
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.obrinex.flashlight.ultil.HawkUtil
import com.obrinex.flashlight.ultil.billing.BillingHelper
import com.orhanobut.hawk.Hawk

class PurchaseQueryListener(
    val event: Any,
    val flagsCheck: Any
) : ListenerSet.Event<AnalyticsListener>, PurchasesResponseListener {
    override operator fun invoke(listener: AnalyticsListener) {
        listener.onDrmKeysRestored(event as AnalyticsListener.EventTime)
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: List<Purchase>) {
        val helper = event as BillingHelper
        val flags = flagsCheck as BooleanArray
        Log.e("DEVON", "queryPurchase: list sub da mua$list")
        val iapPurchaseSubs = helper.iapPurchaseSubs
        iapPurchaseSubs.addAll(list)
        flags[1] = true  // sub xong
        helper.isLifeTimePurchased = flags[0]
        helper.amountRequests++

        if (helper.amountRequests == 2) {
            if (iapPurchaseSubs.size > 0) {
                HawkUtil.setPaid(true)
                Hawk.put("IS_FLASH_ALERT_UNLOCKED", true)
            } else {
                HawkUtil.setPaid(false)
            }
            helper.billingListener?.onPurchaseUpdatedV5(iapPurchaseSubs)
        }
        helper.updateActionSubs()
    }
}
