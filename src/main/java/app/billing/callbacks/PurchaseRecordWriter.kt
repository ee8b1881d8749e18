/*
 * Serves both as a media3 analytics event that reports loaded DRM keys and as the
 * acknowledge-purchase callback. On acknowledgement it merges a one-field marker into a Firestore
 * purchases document keyed by the purchase time. Success goes to VersionLogLambda on the main
 * thread and failure to RetryLoggingFailureListener.
 */
package app.billing.callbacks

import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import app.main.clicks.VersionLogLambda
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.obrinex.flashlight.ultil.billing.BillingHelper
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import java.util.Collections

class PurchaseRecordWriter(
    val event: Any,
    val helper: Any
) : ListenerSet.Event<AnalyticsListener>, AcknowledgePurchaseResponseListener {
    override fun invoke(listener: AnalyticsListener) {
        listener.onDrmKeysLoaded(event as AnalyticsListener.EventTime)
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        val purchase = event as Purchase
        val helper = this.helper as BillingHelper
        val userId = purchase.purchaseTime.toString()
        val docRef: DocumentReference =
            FirebaseFirestore.getInstance().collection("purchases").document(userId)

        val map = Collections.singletonMap("buy", "buy")
        // Merge keeps the document's other fields, and purchases with equal times share one
        // document.
        val task = docRef.set(map, SetOptions.merge())
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { VersionLogLambda(it) }
        task.addOnFailureListener(RetryLoggingFailureListener())
        // Runs as soon as the write starts, without waiting for it and without checking
        // billingResult.
        helper.onPurchaseAcknowledged()
    }
}
