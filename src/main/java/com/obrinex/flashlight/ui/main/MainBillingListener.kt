/*
 * Passes billing-client events to MainActivity. A finished setup queues DeferredTaskRunnable on
 * the UI thread, and a failed setup's message goes to tracking. Updated purchases replace
 * activity.purchases, null included. Cancellation and SKU-details callbacks are ignored.
 */
package com.obrinex.flashlight.ui.main

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.obrinex.flashlight.ultil.billing.BillingListener

import app.tasks8.DeferredTaskRunnable

class MainBillingListener(private val activity: MainActivity) : BillingListener {
    override fun setupBillingDone() {
        activity.runOnUiThread(DeferredTaskRunnable(activity,1))
    }

    override fun setupBillingFailed(debugMessage: String) {
        activity.tracking(debugMessage)
    }

    override fun onPurchaseUpdatedV5(purchases: List<Purchase>?) {
        activity.purchases = purchases
    }

    override fun onUserCanceled() {
    }

    override fun onPurchaseUpdatedV5Below(p0: List<SkuDetails>?) {
    }
}
