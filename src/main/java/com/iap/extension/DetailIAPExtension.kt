/*
 * Queries Play Billing details, finds cached details and turns them into DetailPrice values for an
 * IAPEco. Each query and cache lookup picks the ProductDetails API or the older SkuDetails API by
 * isBillingReady(). loadPrice ties these together: it reads the cached details, falls back to a
 * subscription query on a miss, and hands the result to deliverSubscriptionPrice. That function
 * fills a DetailPrice and calls one listener method, either success or failure.
 */
package com.iap.extension

import android.util.Log
import billing.SkuInAppListener
import billing.SkuSubsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.iap.IAPEco
import com.iap.listener.EcoLoadPriceListener
import com.iap.model.DetailPrice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import query.ProductInAppListener
import query.ProductSubsListener

/**
 * The result arrives asynchronously through the wrapper listener as Any?, so the callback must
 * cope with either details type or null.
 */
fun IAPEco.queryInAppDetails(id: String, listener: (Any?) -> Unit) {
    if (isBillingReady()) {
        billingClient().queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder()
                .setProductList(mutableListOf<QueryProductDetailsParams.Product>().apply {
                    add(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(id)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )
                })
                .build(),
            ProductInAppListener(listener, id)
        )

    } else {
        billingClient().querySkuDetailsAsync(
            SkuDetailsParams.newBuilder()
                .setSkusList(mutableListOf<String>().apply { add(id) })
                .setType(BillingClient.SkuType.INAPP)
                .build(),
            SkuInAppListener(listener, id)
        )
    }
}

/**
 * Same request as queryInAppDetails, but with the subscription type in both API branches.
 */
fun IAPEco.querySubsDetails(id: String, listener: (Any?) -> Unit) {
    if (isBillingReady()) {
        billingClient().queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder()
                .setProductList(mutableListOf<QueryProductDetailsParams.Product>().apply {
                    add(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(id)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )
                })
                .build(),
            ProductSubsListener(listener, id)
        )
    } else {
        billingClient().querySkuDetailsAsync(
            SkuDetailsParams.newBuilder()
                .setSkusList(mutableListOf<String>().apply { add(id) })
                .setType(BillingClient.SkuType.SUBS)
                .build(),
            SkuSubsListener(listener, id)
        )
    }
}

fun IAPEco.loadPrice(id: String, listener: EcoLoadPriceListener) {
    val productOrSkuDetails = if (isBillingReady()) {
        findProductDetailById(id)
    } else {
        findSkuDetailById(id)
    }
    if (productOrSkuDetails == null) {
        // Delivery after a query is posted to Dispatchers.Main, while the cached branch below
        // calls the listener on the caller's thread.
        querySubsDetails(id) {
            CoroutineScope(Dispatchers.Main).launch {
                it.deliverSubscriptionPrice(listener)
            }
        }
    } else {
        productOrSkuDetails.deliverSubscriptionPrice(listener)
    }
}

/**
 * Scans the current productListFlow value and returns the first product whose id matches. An
 * exception while reading is logged and treated as not found.
 */
fun IAPEco.findProductDetailById(id: String): ProductDetails? {
    try {
        if (productListFlow.value.isNotEmpty()) {

            productListFlow.value.forEach {
                if (it.productId == id) {
                    return it
                }
            }
        }

    } catch (e: Exception) {
        Log.e("TAN", "getProductDetailById: err")
        return null
    }
    return null
}

/**
 * Same scan over skuListFlow, matching on sku. Exceptions are swallowed without logging.
 */
fun IAPEco.findSkuDetailById(id: String): SkuDetails? {
    try {
        if (skuListFlow.value.isNotEmpty()) {
            skuListFlow.value.forEach {
                if (it.sku == id) {
                    return it
                }
            }
        }
    } catch (e: Exception) {
        return null
    }
    return null
}

/**
 * Builds a DetailPrice titled "Life-time" from one-time offer data. currencyCode receives the
 * formatted price string, so a ProductDetails without a one-time offer ends in onPriceLoadFailed.
 */
fun Any?.deliverOneTimePrice(listener: EcoLoadPriceListener) {
    if (this != null) {
        val detailPrice = DetailPrice().apply {
            title = "Life-time"
        }
        when (this) {
            is ProductDetails -> {
                val productDetails: ProductDetails = this
                detailPrice.apply {
                    currencyCode = productDetails.oneTimePurchaseOfferDetails?.formattedPrice
                    priceAmountMicros = productDetails.oneTimePurchaseOfferDetails?.priceAmountMicros
                }
            }

            is SkuDetails -> {
                val skuDetails: SkuDetails = this
                detailPrice.apply {
                    currencyCode = skuDetails.price
                    priceAmountMicros = skuDetails.priceAmountMicros
                }
            }

            else -> {
                listener.onPriceLoadFailed()
                return
            }
        }
        // Succeeds only when currencyCode is non-null and non-empty.
        if (detailPrice.currencyCode.isNullOrEmpty().not() && detailPrice.currencyCode!!.isNotEmpty()) {
            listener.onPriceLoaded(detailPrice)
        } else {
            listener.onPriceLoadFailed()
        }

    } else {
        listener.onPriceLoadFailed()
    }
}

/**
 * Only the first subscription offer's pricing phases are read for ProductDetails. A phase with a
 * billing cycle count of 0 is the recurring price and fills currencyCode, title and
 * priceAmountMicros. Phases limited to a number of cycles go to the introductory fields.
 */
fun Any?.deliverSubscriptionPrice(listener: EcoLoadPriceListener) {
    if (this != null) {
        when (this) {
            is ProductDetails -> {
                val productDetails: ProductDetails = this
                // Stays null when the details have no subscription offers, which leads to
                // onPriceLoadFailed.
                var offerDetail: List<ProductDetails.PricingPhase>? = null
                productDetails.subscriptionOfferDetails?.let { offerDetails ->
                    offerDetails[0]?.let { offer ->
                        offerDetail = offer.pricingPhases.pricingPhaseList
                    }
                }
                if (offerDetail != null) {
                    if (offerDetail!!.isNotEmpty()) {
                        val detailPrice = DetailPrice().apply {
                            price = productDetails.productId
                            for (oDetail in offerDetail!!) {
                                // Phases are visited in order, and a later phase overwrites an
                                // earlier one that took the same branch. Example: a free trial
                                // (P1W, 1 cycle, 0 micros) followed by a monthly price (P1M, 0
                                // cycles) gives introductoryPrice "P1W", title "P1M" and
                                // currencyCode set to the monthly formatted price.
                                if (oDetail.billingCycleCount != 0) {
                                    // phase limited to a number of cycles: free trial or introductory price
                                    if (oDetail.priceAmountMicros == 0L) {
                                        introductoryPrice = oDetail.billingPeriod
                                    } else {
                                        subscriptionPeriod = oDetail.formattedPrice
                                        introductoryPricePeriod = oDetail.billingPeriod
                                    }
                                    Log.e(
                                        "TAN", "handlePriceSubscription: " +
                                                oDetail.billingCycleCount + " # " +
                                                oDetail.formattedPrice + " # " +
                                                oDetail.billingPeriod + " # " +
                                                oDetail.priceAmountMicros
                                    )
                                } else {
                                    currencyCode = oDetail.formattedPrice
                                    title = oDetail.billingPeriod
                                    priceAmountMicros = oDetail.priceAmountMicros
                                }
                            }
                        }
                        // In this branch currencyCode is assigned only by a phase with zero
                        // billing cycles, so success depends on the offer having one.
                        if (detailPrice.currencyCode.isNullOrEmpty().not() && detailPrice.currencyCode!!.isNotEmpty()) {
                            listener.onPriceLoaded(detailPrice)
                        } else {
                            listener.onPriceLoadFailed()
                        }
                    } else {
                        listener.onPriceLoadFailed()
                    }
                } else {
                    listener.onPriceLoadFailed()
                }
            }


            is SkuDetails -> {
                // Fields are copied straight from SkuDetails, with the formatted price in
                // currencyCode and the billing period in title.
                val skuDetails: SkuDetails = this
                val detailPrice = DetailPrice().apply {
                    price = skuDetails.sku
                    currencyCode = skuDetails.price
                    title = skuDetails.subscriptionPeriod
                    priceAmountMicros = skuDetails.priceAmountMicros
                    introductoryPrice = skuDetails.freeTrialPeriod
                    subscriptionPeriod = skuDetails.introductoryPrice
                    introductoryPricePeriod = skuDetails.introductoryPricePeriod
                    introductoryPriceAmountMicros = skuDetails.introductoryPriceAmountMicros
                    introductoryPriceCycles =
                        skuDetails.introductoryPriceCycles
                }
                if (detailPrice.currencyCode.isNullOrEmpty().not() && detailPrice.currencyCode!!.isNotEmpty()) {
                    listener.onPriceLoaded(detailPrice)
                } else {
                    listener.onPriceLoadFailed()
                }
            }


            else -> {
                // Any object other than the two details types counts as a failed load.
                listener.onPriceLoadFailed()
            }
        }
    } else {
        listener.onPriceLoadFailed()
    }
}
