/*
 * Updates the billing-connected flag in AppStates on connection events. The failure callback sets
 * it to true and re-queries purchases into PurchaseFlagSaver, while a closed connection sets it to
 * false.
 */
package com.obrinex.flashlight.base

import com.obrinex.flashlight.ultil.AppStates
import com.iap.IAPEco
import com.iap.listener.EcoConnectionListener

class BillingConnectionListener : EcoConnectionListener {
    override fun onConnectionSuccess() {}

    override fun onConnectionFailed() {
        AppStates.setBillingConnected(true)
        // Cập nhật lại cờ đã mua từ IAP
        IAPEco.instance!!.queryPurchases(PurchaseFlagSaver)
    }

    override fun onConnectionClosed() {
        AppStates.setBillingConnected(false)
    }
}
