/*
 * Starts purchases on an IAPEco. Both entry points look up cached details for the id, using the
 * product-details cache when isBillingReady() is true and the SKU cache otherwise. On a miss,
 * callBuyFromPaywall queries the id as an in-app product and callBuy queries it as a subscription,
 * with BuyCoroutine or BuySubsCoroutine as the callback. On a hit, both go straight to
 * launchBillingFlow. launchBillingFlow builds BillingFlowParams for whichever details type it
 * gets, launches the flow, then updates configIds and the optional listener from the response
 * code.
 */
package com.iap.extension

import android.app.Activity
import android.util.Log
import billing.BuyCoroutine
import billing.BuySubsCoroutine
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import com.iap.IAPEco
import com.iap.listener.EcoBuyListener

fun IAPEco.callBuyFromPaywall(activity: Activity, id: String) {
    val productOrSkuDetails = if (isBillingReady()) {
        findProductDetailById(id)
    } else {
        findSkuDetailById(id)
    }
    if (productOrSkuDetails == null) {
        // The query only runs when the cache lacks the id, and the callback receives whatever
        // details the query returns.
        queryInAppDetails(id, BuyCoroutine(activity, this, null))
    } else {
        launchBillingFlow(
            activity, productOrSkuDetails, null, false
        )
    }
}

fun IAPEco.callBuy(activity: Activity, id: String) {
    val productOrSkuDetails = if (isBillingReady()) {
        findProductDetailById(id)
    } else {
        findSkuDetailById(id)
    }

    if (productOrSkuDetails == null) {
        querySubsDetails(id, BuySubsCoroutine(activity, this, null))
    } else {
        launchBillingFlow(
            activity, productOrSkuDetails, null, false
        )
    }
}

/**
 * A null argument, or any object other than ProductDetails or SkuDetails, falls through without
 * launching anything or calling the listener.
 */
fun IAPEco.launchBillingFlow(
    activity: Activity,
    productDetailOrSkusDetail: Any?,
    buyListener: EcoBuyListener?,
    isConsume: Boolean
) {
    if (productDetailOrSkusDetail != null) {
        when (productDetailOrSkusDetail) {
            is ProductDetails -> {
                val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetailOrSkusDetail)
                        .apply {
                            // token of the first subscription offer, when there is one
                            productDetailOrSkusDetail.subscriptionOfferDetails?.get(0)?.offerToken?.let {
                                setOfferToken(it)
                            }
                        }
                        .build()
                )
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build()
                // Launch the billing flow
                val result = billingClient().launchBillingFlow(activity, billingFlowParams)
                Log.e("HAI", "handelCallBuy: $result")
                // OK here only means the purchase screen was launched, so onBuySuccess fires
                // before the user has finished paying.
                if (result.responseCode == BillingResponseCode.OK) {
                    // configIds keeps the product id only for a consumable whose launch returned
                    // OK. Every other outcome sets it to an empty string.
                    configIds = if (isConsume) productDetailOrSkusDetail.productId else ""
                    buyListener?.onBuySuccess()

                } else {
                    configIds = ""
                    buyListener?.onBuyFailure()

                }
            }

            is SkuDetails -> {
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(productDetailOrSkusDetail)
                    .build()
                val result = billingClient().launchBillingFlow(activity, billingFlowParams)
                if (result.responseCode == BillingResponseCode.OK) {
                    configIds = if (isConsume) productDetailOrSkusDetail.sku else ""
                    buyListener?.onBuySuccess()
                } else {
                    configIds = ""
                    buyListener?.onBuyFailure()
                }
            }
        }
    }
}
