/*
 * Gives one delegate-holding object a billing purchases listener, a database function, a player
 * listener event and a window-insets callback, each casting the delegate as its role needs.
 * Purchase updates with response 0 acknowledge each purchase whose JSON marks it unacknowledged,
 * response 1 tells the helper's listener the user cancelled, and any other code is only logged.
 */
package app.callbacks

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import app.billing.callbacks.PurchaseRecordWriter
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.obrinex.flashlight.ultil.billing.BillingHelper
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import org.json.JSONObject

class MultiListenerAdapter(private val delegate: Any?) : ListenerSet.Event<Any?>, OnApplyWindowInsetsListener, PurchasesUpdatedListener {

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val manager = delegate as BillingHelper
        Log.e("BillingHelper", "init: " + billingResult.responseCode)
        when (billingResult.responseCode) {
            0 -> {
                // A null purchase list with response 0 does nothing.
                if (purchases != null) {
                    for (purchase in purchases) {
                        val jsonObj = JSONObject(purchase.originalJson)
                        // A missing acknowledged key counts as acknowledged because the default is
                        // true, so only an explicit false leads to an acknowledgement.
                        if (!jsonObj.optBoolean("acknowledged", true)) {
                            // billingClient!! throws NullPointerException when the helper has no
                            // client at this point.
                            val client = manager.billingClient!!
                            // The token key is read first, with purchaseToken as the fallback when
                            // token is absent.
                            val token = jsonObj.optString(
                                "token",
                                jsonObj.optString("purchaseToken")
                            )
                            val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(token)
                                .build()
                            // PurchaseRecordWriter receives the purchase and the helper as the
                            // listener for the acknowledgement's response.
                            client.acknowledgePurchase(acknowledgeParams, PurchaseRecordWriter(purchase, manager))
                        }
                    }
                }
            }

            1 -> {
                // With no billingListener set, a cancel is ignored.
                manager.billingListener?.let { it.onUserCanceled() }
            }
        }
    }

    /**
     * Clears the dropped-event table and stamps the upload time from the wall clock on the same
     * database. The result is always null. (SQLiteEventStore.Function is package-private.)
     */
    fun apply(input: Any?): Any? {
        val eventStore = delegate as SQLiteEventStore
        val db = input as SQLiteDatabase
        db.compileStatement("DELETE FROM log_event_dropped").execute()
        val sql = "UPDATE global_log_event_state SET last_metrics_upload_ms=" + System.currentTimeMillis()
        db.compileStatement(sql).execute()
        return null
    }

    /** The player state class (SimpleBasePlayer.State) is protected, so the input alone is used. */
    override fun invoke(input: Any) {
        val listener2 = input as Player.Listener
        // Every listener receives volume 0 and muted false, whatever the player's real state.
        listener2.onDeviceVolumeChanged(0, false)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // A null delegate skips the callback, but the insets are still consumed.
        val action = delegate as Function2<Int, Int, *>?
        val statusBars = insets.getInsets(1)
        val navigationBars = insets.getInsets(2)
        // The callback gets the top of the type 1 insets and the bottom of the type 2 insets, e.g.
        // (24, 48); returning CONSUMED keeps the insets from reaching child views.
        action?.invoke(statusBars.top, navigationBars.bottom)
        return WindowInsetsCompat.CONSUMED
    }
}
