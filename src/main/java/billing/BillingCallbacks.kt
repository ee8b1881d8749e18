/*
 * Adapts one object to three unrelated callbacks, casting the constructor's target to the type
 * each callback needs. Product-details responses update a BillingHelper, cursor rows become
 * dropped-event counts in an SQLiteEventStore, and the canvas operation does nothing.
 */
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
    CanvasCompat.CanvasOperation {

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        // The cast throws ClassCastException unless target is a BillingHelper, so an instance
        // serves only the callbacks that match its target's type.
        val billingHelper = target as BillingHelper
        // Any non-OK code records nothing, and checkSetupDone is not called from here.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            billingHelper.inAppDetailsLoaded = true
            billingHelper.productDetailsList.addAll(productDetailsList)
            billingHelper.checkSetupDone()
        }
    }

    /** A plain member: SQLiteEventStore.Function is package-private. */
    fun apply(cursor: Cursor): Any? {
        val store = target as SQLiteEventStore
        while (cursor.moveToNext()) {
            // Column 0 holds the count and column 1 the log source. Each row records one drop with
            // reason MESSAGE_TOO_OLD, and the method always returns null.
            val count = cursor.getInt(0)
            val logSource = cursor.getString(1)
            store.recordLogEventDropped(count.toLong(), LogEventDropped.Reason.MESSAGE_TOO_OLD, logSource)
        }
        return null
    }

    override fun run(canvas: Canvas) {
        // Nothing is drawn here.
    }
}
