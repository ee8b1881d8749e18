package billing

import android.database.Cursor
import android.graphics.Canvas
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.obrinex.flashlight.ultil.billing.BillingHelper
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.material.canvas.CanvasCompat

class BillingCallbacks(val target: Any) :

    ProductDetailsResponseListener,
    SQLiteEventStore.a_2<Cursor, Any?>,
    CanvasCompat.CanvasOperation {

    override fun a(billingResult: BillingResult, productDetailsList: ArrayList<ProductDetails>) {
        val billingHelper = target as BillingHelper
        if (billingResult.a == BillingClient.BillingResponseCode.OK) {
            billingHelper.inAppDetailsLoaded = true
            billingHelper.productDetailsList.addAll(productDetailsList)
            billingHelper.checkSetupDone()
        }
    }

    override fun apply(cursor: Cursor): Any? {
        val store = target as SQLiteEventStore
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val logSource = cursor.getString(1)
            store.g(count.toLong(), LogEventDropped.Reason.MESSAGE_TOO_OLD, logSource)
        }
        return null
    }

    override fun run(canvas: Canvas) {
        // Nothing is drawn here.
    }
}
