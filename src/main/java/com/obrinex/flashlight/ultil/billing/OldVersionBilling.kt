package com.obrinex.flashlight.ultil.billing

import app.adapters.CrashReportCallback
import billing.MultiListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

/**
 * Owned-purchase check of a store without the ProductDetails API (Billing below 5): the SKU
 * details of the owned in-app products go to CrashReportCallback, those of the owned
 * subscriptions to MultiListener; when both answered, the combined list decides the PAID state
 * and reaches onPurchaseUpdatedV5Below. The two listeners call the same members under other names
 * too; those names point at them.
 */
class OldVersionBilling(
    private val billingClient: BillingClient,
    var billingListener: BillingListener?
) {
    val purchaseList = ArrayList<SkuDetails>()
    val purchases get() = purchaseList
    var responseCount = 0
    var queryCount by this::responseCount
    var inAppQueryDone = false
    var purchasesQueried by this::inAppQueryDone
    var skuDetailsLoaded = false
    var subsQueryDone by this::skuDetailsLoaded

    fun queryPurchases() {
        query(BillingClient.SkuType.INAPP, CrashReportCallback(this, 0))
        query(BillingClient.SkuType.SUBS, MultiListener(this))
    }

    private fun query(type: String, listener: SkuDetailsResponseListener) {
        billingClient.queryPurchasesAsync(type) { billingResult, purchases ->
            val skus = purchases
                .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                .flatMap { it.products }
            if (billingResult.responseCode != BillingResponseCode.OK || skus.isEmpty()) {
                listener.onSkuDetailsResponse(billingResult, emptyList())
            } else {
                billingClient.querySkuDetailsAsync(
                    SkuDetailsParams.newBuilder().setSkusList(skus).setType(type).build(),
                    listener
                )
            }
        }
    }
}
