package app.adapters

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.obrinex.flashlight.ultil.HawkUtil
import com.obrinex.flashlight.ultil.billing.OldVersionBilling
import com.orhanobut.hawk.Hawk

/**
 * Answer of OldVersionBilling's in-app query; target is that OldVersionBilling.
 */
class CrashReportCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : SkuDetailsResponseListener {
    /**
     * Handles one billing query's results. Any responseCode other than 0 is ignored, so no flag,
     * counter or stored value changes.
     */
    override fun onSkuDetailsResponse(billingResult: BillingResult, list: List<SkuDetails>?) {
        target as OldVersionBilling
        if (billingResult.responseCode == 0) {
            target.inAppQueryDone = true
            // IS_BOUGHT_IN_APP reflects only this call's list and is overwritten on every
            // successful call.
            if (list!!.size > 0) {
                Hawk.put("IS_BOUGHT_IN_APP", true)
            } else {
                Hawk.put("IS_BOUGHT_IN_APP", false)
            }
            target.purchaseList.addAll(list)
            // When responseCount reaches 2, the combined purchase list decides paid status. The
            // equality check means this happens once, on the second successful call.
            target.responseCount++
            if (target.responseCount == 2) {
                if (target.purchaseList.size > 0) {
                    HawkUtil.setPaid(true)
                    Hawk.put("IS_FLASH_ALERT_UNLOCKED", true)
                } else {
                    HawkUtil.setPaid(false)
                }
                target.billingListener?.onPurchaseUpdatedV5Below(target.purchaseList)
            }
            // Setup is reported done only when both subsQueryDone and inAppQueryDone are true.
            if (target.subsQueryDone && target.inAppQueryDone) {
                target.billingListener?.setupBillingDone()
            }
        }
    }
}
