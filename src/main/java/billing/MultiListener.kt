/*
 * Adapts one target object to four callbacks, casting it for each one. SKU details update an
 * OldVersionBilling and can settle the paid status. A VideoSize is forwarded to player listeners,
 * a CloudMessage is logged as a received notification, and app-check token changes are ignored.
 */
package billing

import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ListenerSet
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.obrinex.flashlight.ultil.HawkUtil
import com.obrinex.flashlight.ultil.billing.OldVersionBilling
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.appcheck.interop.AppCheckTokenListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.MessagingAnalytics
import com.orhanobut.hawk.Hawk

class MultiListener(val target: Any) :

    SkuDetailsResponseListener,
    AppCheckTokenListener,
    OnSuccessListener<CloudMessage>,
    ListenerSet.Event<Player.Listener> {

    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?) {
        val billing = target as OldVersionBilling
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            billing.skuDetailsLoaded = true
            val purchaseList = billing.purchaseList
            // skuDetailsList is asserted non-null, so a null list with an OK code throws
            // NullPointerException. The details go into purchaseList, the same list whose size
            // decides the paid status below.
            purchaseList.addAll(skuDetailsList!!)
            // A non-OK response returns before this increment. Only the second counted response
            // sets the paid status and notifies onPurchaseUpdatedV5Below.
            billing.responseCount++
            if (billing.responseCount == 2) {
                if (billing.purchaseList.size > 0) {
                    HawkUtil.setPaid(true)
                    Hawk.put("IS_FLASH_ALERT_UNLOCKED", true)
                } else {
                    HawkUtil.setPaid(false)
                }
                billing.billingListener?.onPurchaseUpdatedV5Below(billing.purchaseList)
            }
            // setupBillingDone needs both flags. purchasesQueried is not set in this method, so
            // setup completes here only if it was already true.
            if (billing.skuDetailsLoaded && billing.purchasesQueried) {
                billing.billingListener?.setupBillingDone()
            }
        }
    }

    override fun invoke(listener: Player.Listener) {
        val videoSize = target as VideoSize
        // ListenerSet calls this once per registered listener, each time passing the same target
        // VideoSize.
        listener.onVideoSizeChanged(videoSize)
    }

    /**
     * Logs a proxied notification as received. FirebaseMessaging's follow-up handling is private
     * to the library and has no public form.
     */
    override fun onSuccess(message: CloudMessage?) {
        val messaging = target as FirebaseMessaging
        // A null message logs nothing.
        if (message != null) {
            MessagingAnalytics.logNotificationReceived(message.intent)
        }
    }

    override fun onAppCheckTokenChanged(tokenResult: AppCheckTokenResult) {
        // No action on a token change.
    }
}
