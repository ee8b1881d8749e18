package com.obrinex.flashlight.ultil.billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.billing.callbacks.PurchaseQueryListener
import app.callbacks.MultiListenerAdapter
import billing.BillingCallbacks
import billing.InAppPurchaseQueryListener
import billing.ProductDetailsLauncher
import billing.SubscriptionResponseHandler
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.obrinex.flashlight.ultil.HawkUtil

/**
 * The screens' Play Billing client (ProductDetails API). Once connected it loads the product
 * details of HawkUtil's in-app and subscription ids (BillingCallbacks, SubscriptionResponseHandler)
 * and the owned purchases (InAppPurchaseQueryListener, PurchaseQueryListener, which decide the
 * PAID state); when the details and both purchase queries are in, checkSetupDone reports
 * setupBillingDone and onProductsLoaded. Purchase updates go to MultiListenerAdapter. A store
 * without the ProductDetails API is served by OldVersionBilling (SkuDetails API). The screens and
 * listeners call some members under other names too; those names point at the same members.
 */
class BillingHelper(val context: Context) {

    companion object {
        // Loaded product details outlive the screen that loaded them.
        private val loadedProductDetails = ArrayList<ProductDetails>()
    }

    var billingClient: BillingClient? = BillingClient.newBuilder(context)
        .setListener(MultiListenerAdapter(this))
        .enablePendingPurchases()
        .build()
    var billingListener: BillingListener? = null
    var onProductsLoaded: ((BillingHelper) -> Unit)? = null

    val productDetailsList: ArrayList<ProductDetails>
        get() = loadedProductDetails
    val listProductDetails get() = productDetailsList
    val detailsList get() = productDetailsList
    val productDetails get() = productDetailsList

    // Owned purchases of both types, counted by responseCount as each query answers.
    val purchaseList = ArrayList<Purchase>()
    val iapPurchaseSubs get() = purchaseList
    var responseCount = 0
    var amountRequests by this::responseCount
    // Set by the in-app purchase query: whether the subscription query had answered by then.
    var subsPurchasesQueried = false
    // Set by the subscription purchase query: whether the in-app query had answered by then.
    var isLifeTimePurchased = false
    var inAppDetailsLoaded = false
    var subsDetailsLoaded = false

    private var connecting = false
    private val pendingActions = ArrayList<() -> Unit>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun startConnection() {
        val client = billingClient ?: return
        if (connecting) return
        connecting = true
        client.startConnection(object : BillingClientStateListener {
            // Handled from the main looper, so a screen that sets billingListener right after
            // startConnection still hears of a connection that failed at once.
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                mainHandler.post { onSetupFinished(client, billingResult) }
            }

            override fun onBillingServiceDisconnected() {
                connecting = false
            }
        })
    }

    private fun onSetupFinished(client: BillingClient, billingResult: BillingResult) {
        connecting = false
        if (billingResult.responseCode == BillingResponseCode.OK) {
            val feature = client.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)
            if (feature.responseCode == BillingResponseCode.OK) {
                queryProductDetails()
                queryPurchases()
            } else {
                OldVersionBilling(client, billingListener).queryPurchases()
            }
            val actions = ArrayList(pendingActions)
            pendingActions.clear()
            actions.forEach { it() }
        } else {
            pendingActions.clear()
            billingListener?.setupBillingFailed(billingResult.debugMessage)
        }
    }

    /** Loads the product details again; an unconnected client connects first, which loads them. */
    fun queryProductDetails() {
        val client = billingClient ?: return
        if (!client.isReady) {
            startConnection()
            return
        }
        productDetailsList.clear()
        inAppDetailsLoaded = false
        subsDetailsLoaded = false
        client.queryProductDetailsAsync(
            productParams(HawkUtil.getInAppProductIds(), BillingClient.ProductType.INAPP),
            BillingCallbacks(this)
        )
        client.queryProductDetailsAsync(
            productParams(HawkUtil.getSubProductIds(), BillingClient.ProductType.SUBS),
            SubscriptionResponseHandler(this)
        )
    }

    fun queryPurchases() {
        val client = billingClient ?: return
        purchaseList.clear()
        responseCount = 0
        subsPurchasesQueried = false
        isLifeTimePurchased = false
        val purchaseFlags = BooleanArray(2)
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
            InAppPurchaseQueryListener(this, purchaseFlags)
        )
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
            PurchaseQueryListener(this, purchaseFlags)
        )
    }

    /** The query that answers second finds the other one answered, so its flag is set. */
    fun checkSetupDone() {
        if (inAppDetailsLoaded && subsDetailsLoaded && (subsPurchasesQueried || isLifeTimePurchased)) {
            billingListener?.setupBillingDone()
            onProductsLoaded?.invoke(this)
        }
    }

    fun updateActionSubs() = checkSetupDone()

    /**
     * Opens the purchase sheet for [productId] of [type] ("inapp" or "subs"); for a subscription
     * [offerId] picks the offer (null: the base plan).
     */
    fun launchPurchaseFlow(activity: Activity, type: String, productId: String, offerId: String?) {
        val client = billingClient ?: return
        val launch = {
            client.queryProductDetailsAsync(
                productParams(listOf(productId), type),
                ProductDetailsLauncher(type, this, activity, offerId)
            )
        }
        if (client.isReady) launch() else {
            pendingActions.add(launch)
            startConnection()
        }
    }

    fun buyProduct(activity: Activity, type: String, productId: String, offerId: String?) =
        launchPurchaseFlow(activity, type, productId, offerId)
    fun purchase(activity: Activity, type: String, productId: String, offerId: String?) =
        launchPurchaseFlow(activity, type, productId, offerId)
    fun launchPurchase(activity: Activity, type: String, productId: String, offerId: String?) =
        launchPurchaseFlow(activity, type, productId, offerId)
    fun launchBillingFlow(activity: Activity, type: String, productId: String, offerId: String?) =
        launchPurchaseFlow(activity, type, productId, offerId)

    /** A new purchase was acknowledged: the owned purchases are asked for again. */
    fun onPurchaseAcknowledged() {
        queryPurchases()
    }

    private fun productParams(ids: List<*>, type: String): QueryProductDetailsParams =
        QueryProductDetailsParams.newBuilder()
            .setProductList(ids.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it.toString())
                    .setProductType(type)
                    .build()
            })
            .build()
}
