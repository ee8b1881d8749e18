package billing

import android.view.View
import androidx.core.view.accessibility.AccessibilityManagerCompat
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
import com.google.android.material.textfield.n_2
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.appcheck.interop.AppCheckTokenListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.MessagingAnalytics
import com.orhanobut.hawk.Hawk

class MultiListener(val target: Any) :

    SkuDetailsResponseListener,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener,
    AppCheckTokenListener,
    OnSuccessListener<CloudMessage>,
    ListenerSet.Event<Player.Listener> {

    override fun a(billingResult: BillingResult, skuDetailsList: ArrayList<SkuDetails>?) {
        val billing = target as OldVersionBilling
        if (billingResult.a == BillingClient.BillingResponseCode.OK) {
            billing.skuDetailsLoaded = true
            val purchaseList = billing.purchaseList
            purchaseList.addAll(skuDetailsList!!)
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
            if (billing.skuDetailsLoaded && billing.purchasesQueried) {
                billing.billingListener?.setupBillingDone()
            }
        }
    }

    override fun invoke(listener: Player.Listener) {
        val videoSize = target as VideoSize
        listener.g(videoSize)
    }

    override fun onSuccess(message: CloudMessage?) {
        val messaging = target as FirebaseMessaging
        if (message != null) {
            MessagingAnalytics.b(message.t)
            messaging.d()
        }
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val delegate = target as n_2
        val textView = delegate.h
        if (textView != null) {
            // Applies only when the text view takes no typed input.
            if (textView.inputType == 0) {
                val importance =
                    if (enabled) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES
                delegate.d.setImportantForAccessibility(importance)
            }
        }
    }

    override fun onAppCheckTokenChanged(tokenResult: AppCheckTokenResult) {
        // No action on a token change.
    }
}
