/*
 * Wraps one Play Billing client. init builds and connects it with a timeout; once setup succeeds,
 * the connection listener loads product details into two state flows; purchase updates are settled
 * and passed on to the registered listener. The id lists and listeners are plain fields read when
 * those events arrive, so values set before init are seen by the first connection and the first
 * details query. The ownership check merges the purchases kept from this session's updates with
 * two fresh store queries.
 */
package com.iap

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.iap.listener.EcoConnectionListener
import com.iap.listener.EcoPurchasesUpdatedListener
import com.iap.model.PurchaseModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Billing facade built by `IAPEcoBuilder`: one Play Billing client, the product details of the
 * in-app and subscription ids, the ownership check and the purchase updates, reported to
 * `EcoPurchasesUpdatedListener` as `PurchaseModel`.
 */
class IAPEco(val context: Context) : PurchasesUpdatedListener {

    companion object {
        @JvmStatic
        var instance: IAPEco? = null
    }

    var inAppIds: List<String>? = null
    var subsIds: List<String>? = null
    var consumeIds: List<String>? = null
    var connectionListener: EcoConnectionListener? = null
    var purchasesUpdatedListener: EcoPurchasesUpdatedListener? = null

    // Milliseconds the connection may take before it is reported failed; 0 waits without limit.
    var connectTimeout: Long = 10_000L

    // Product id of the consumable whose purchase flow was launched last ("" for none).
    var configIds: String = ""

    val productListFlow = MutableStateFlow<List<ProductDetails>>(emptyList())
    val skuListFlow = MutableStateFlow<List<SkuDetails>>(emptyList())

    // Purchases the store reported through onPurchasesUpdated in this session.
    private val updatedPurchases = ArrayList<Purchase>()
    private val connection = Connection()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Assigned only by init, so any call that reaches client earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var client: BillingClient

    fun billingClient(): BillingClient = client

    fun connection(): Connection = connection

    fun init() {
        // Setting this object as the listener routes every purchase update to onPurchasesUpdated,
        // and enablePendingPurchases lets its PENDING branch be reached.
        client = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        client.startConnection(connection)
        // connectTimeout is read only here, so a later change doesn't move the timer. Example:
        // 10_000 runs onTimeout ten seconds after startConnection, which reports failure only if
        // setup hasn't finished by then.
        if (connectTimeout > 0) {
            mainHandler.postDelayed({ connection.onTimeout() }, connectTimeout)
        }
    }

    /**
     * Asks the store for the owned in-app and subscription purchases; [onResult] gets true when
     * one of them, or one the store reported through a purchase update, is in the PURCHASED state.
     */
    fun checkIsPurchased(onResult: (Boolean) -> Unit) {
        // Starts from the purchases this session's updates kept, which a fresh query may not list
        // yet; a purchase in both lists just appears twice, which any() doesn't mind.
        val owned = ArrayList<Purchase>(updatedPurchases)
        // Counts answers, failed or not, so onResult fires once both the INAPP and SUBS queries
        // have reported. Example: INAPP fails and SUBS returns one PURCHASED purchase, so answers
        // reaches 2 and onResult gets true.
        var answers = 0
        val listener = PurchasesResponseListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                owned.addAll(purchases)
            }
            answers++
            if (answers == 2) {
                // PENDING purchases don't count as owned.
                onResult(owned.any { it.purchaseState == Purchase.PurchaseState.PURCHASED })
            }
        }
        for (type in listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS)) {
            client.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(type).build(),
                listener
            )
        }
    }

    fun queryPurchases(onResult: (Boolean) -> Unit) = checkIsPurchased(onResult)

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val listener = purchasesUpdatedListener
        when (billingResult.responseCode) {
            // An OK result with null purchases, or a purchase in a state other than PURCHASED or
            // PENDING, reports nothing.
            BillingResponseCode.OK -> purchases?.forEach { purchase ->
                val model = PurchaseModel(
                    purchase.originalJson,
                    purchase.purchaseToken,
                    purchase.purchaseTime,
                    purchase.purchaseState,
                    purchase.products,
                    purchase.orderId
                )
                when (purchase.purchaseState) {
                    Purchase.PurchaseState.PURCHASED -> {
                        // settle runs before success is reported, so the purchase is already kept
                        // or being consumed when the listener hears of it.
                        settle(purchase)
                        listener?.onPurchaseSuccess(model)
                    }

                    Purchase.PurchaseState.PENDING -> listener?.onPurchasePending(model)
                }
            }

            BillingResponseCode.USER_CANCELED -> listener?.onPurchaseCanceled()
            // An already-owned item is reported as a restore, not an error.
            BillingResponseCode.ITEM_ALREADY_OWNED -> listener?.onPurchasesRestored()
            else -> listener?.onPurchaseError(billingResult.debugMessage)
        }
    }

    // Consumables are consumed; any other purchase is kept as owned and acknowledged once.
    private fun settle(purchase: Purchase) {
        // A purchase is consumable when any of its products is the last launched consumable or
        // appears in consumeIds; a null consumeIds leaves only the configIds match.
        val consumable = purchase.products.any { it == configIds || consumeIds?.contains(it) == true }
        if (consumable) {
            // Consuming lets the product be bought again; the result is ignored, so a failed
            // consume gets no retry here.
            client.consumeAsync(
                ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ) { _, _ -> }
        } else {
            // Kept so checkIsPurchased counts it even before a store query returns it.
            updatedPurchases.add(purchase)
            // Play Billing refunds purchases left unacknowledged, so each non-consumable is
            // acknowledged, and one already acknowledged is skipped.
            if (!purchase.isAcknowledged) {
                client.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                ) { }
            }
        }
    }

    /**
     * Runs from onBillingSetupFinished after a successful setup. For each id list it uses the
     * ProductDetails query when the store supports it, and the SkuDetails query otherwise.
     */
    private fun loadDetails() {
        val featureResult = client.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)
        if (featureResult.responseCode != BillingResponseCode.OK) {
            // A store without the ProductDetails API: the SkuDetails path is used from now on.
            connection.result = featureResult
        }
        for ((ids, type) in listOf(
            inAppIds to BillingClient.ProductType.INAPP,
            subsIds to BillingClient.ProductType.SUBS
        )) {
            // A null or empty list skips its type, so with neither list set no query is made.
            if (ids.isNullOrEmpty()) continue
            if (featureResult.responseCode == BillingResponseCode.OK) {
                val params = QueryProductDetailsParams.newBuilder()
                    .setProductList(ids.map {
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(it)
                            .setProductType(type)
                            .build()
                    })
                    .build()
                client.queryProductDetailsAsync(params) { billingResult, details ->
                    if (billingResult.responseCode == BillingResponseCode.OK) {
                        // Each successful answer appends to the flow, so INAPP and SUBS details
                        // end up in one list in arrival order; a failed answer adds nothing.
                        productListFlow.value = productListFlow.value + details
                    }
                }
            } else {
                val params = SkuDetailsParams.newBuilder().setSkusList(ids).setType(type).build()
                client.querySkuDetailsAsync(params) { billingResult, details ->
                    if (billingResult.responseCode == BillingResponseCode.OK && details != null) {
                        // Same append on the SkuDetails path; a failed answer or a null list adds
                        // nothing.
                        skuListFlow.value = skuListFlow.value + details
                    }
                }
            }
        }
    }

    /**
     * Follows the client's connection and keeps its last result. The connection listener hears of
     * it from the main looper, so never before `build` has published the instance.
     */
    inner class Connection : BillingClientStateListener {
        /**
         * SERVICE_DISCONNECTED until setup reports and again after each disconnect; loadDetails
         * may replace it with the feature-check result.
         */
        internal var result: BillingResult = BillingResult.newBuilder()
            .setResponseCode(BillingResponseCode.SERVICE_DISCONNECTED)
            .build()
        /**
         * Set by setup or by the timeout, whichever comes first, so onTimeout reports failure at
         * most once and never after setup has finished.
         */
        private var finished = false

        fun lastResult(): BillingResult = result

        /**
         * loadDetails starts its queries here directly, while the listener calls are posted to the
         * main looper.
         */
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            finished = true
            result = billingResult
            if (billingResult.responseCode == BillingResponseCode.OK) {
                loadDetails()
                mainHandler.post { connectionListener?.onConnectionSuccess() }
            } else {
                mainHandler.post { connectionListener?.onConnectionFailed() }
            }
        }

        /**
         * Only resets the result and reports the closed connection; no reconnect is started here.
         */
        override fun onBillingServiceDisconnected() {
            result = BillingResult.newBuilder()
                .setResponseCode(BillingResponseCode.SERVICE_DISCONNECTED)
                .build()
            mainHandler.post { connectionListener?.onConnectionClosed() }
        }

        /**
         * Runs on the main looper from init's timer, so it calls the listener directly instead of
         * posting.
         */
        internal fun onTimeout() {
            if (!finished) {
                finished = true
                connectionListener?.onConnectionFailed()
            }
        }
    }
}
