package billing

import android.database.Cursor
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.obrinex.flashlight.ultil.billing.BillingHelper
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.model.Document
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal

class SubscriptionResponseHandler(val target: Any) :

    ProductDetailsResponseListener,
    SQLiteEventStore.a_2<Cursor, Any?>,
    Continuation<Any?, Any>,
    FirebaseInstanceIdInternal.NewTokenListener {

    override fun a(billingResult: BillingResult, productDetailsList: ArrayList<ProductDetails>) {
        val billingHelper = target as BillingHelper
        if (billingResult.a == BillingClient.BillingResponseCode.OK) {
            Log.e("BillingLog", "querySubscription: 111")
            billingHelper.subsDetailsLoaded = true
            billingHelper.productDetailsList.addAll(productDetailsList)
            billingHelper.checkSetupDone()
        }
    }

    override fun apply(cursor: Cursor): Any? {
        @Suppress("UNCHECKED_CAST")
        val map = target as MutableMap<Long, MutableSet<SQLiteEventStore.b_2>>
        while (cursor.moveToNext()) {
            val key = cursor.getLong(0)
            var set = map[key]
            if (set == null) {
                set = HashSet()
                map[key] = set
            }
            set.add(SQLiteEventStore.b_2(cursor.getString(1), cursor.getString(2)))
        }
        return null
    }

    override fun then(task: Task<Any?>): Any {
        val reference = target as DocumentReference
        val document = task.l() as Document?
        val exists = document != null && document.d()
        return DocumentSnapshot(reference.b, reference.a, document, true, exists)
    }

    override fun onNewToken(token: String) {
        // No action on a new token.
    }
}
