/*
 * Handles the in-app purchase query result. It appends purchases to the shared BillingHelper,
 * records in Hawk whether any in-app purchase came back, and counts this as one of two responses
 * before deciding the paid status.
 */
package billing

import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.obrinex.flashlight.ultil.HawkUtil
import com.obrinex.flashlight.ultil.billing.BillingHelper
import com.orhanobut.hawk.Hawk

class InAppPurchaseQueryListener(
    val billingHelper: BillingHelper,
    val purchaseFlags: BooleanArray
) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        Log.e("BillingLog", "queryPurchase: list in app da mua $purchases")

        billingHelper.purchaseList.addAll(purchases)

        if (purchases.isNotEmpty()) {
            Hawk.put("IS_BOUGHT_IN_APP", true)
        } else {
            Hawk.put("IS_BOUGHT_IN_APP", false)
        }

        // Flag 0 marks the in-app query as answered. Flag 1 is only read here and copied into
        // subsPurchasesQueried.
        purchaseFlags[0] = true
        billingHelper.subsPurchasesQueried = purchaseFlags[1]
        billingHelper.responseCount++
        if (billingHelper.responseCount == 2) {
            if (billingHelper.purchaseList.size > 0) {
                HawkUtil.setPaid(true)
                Hawk.put("IS_FLASH_ALERT_UNLOCKED", true)
            } else {
                HawkUtil.setPaid(false)
            }
            billingHelper.billingListener?.onPurchaseUpdatedV5(billingHelper.purchaseList)
        }
        // Runs on every response, not only the second.
        billingHelper.checkSetupDone()
    }

}
