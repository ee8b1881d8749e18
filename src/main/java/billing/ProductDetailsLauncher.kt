/*
 * Launches the Play purchase flow once product details arrive for the requested type. For
 * subscriptions it picks the offer token whose offer id matches offerId, where a null offerId
 * selects an offer with no id. For in-app products it passes the details alone. Only the first
 * product in the list is ever used, and any non-OK response launches nothing.
 */
package billing

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.obrinex.flashlight.ultil.billing.BillingHelper

class ProductDetailsLauncher(
    val type: String,
    val billingHelper: BillingHelper,
    val activity: Activity,
    val offerId: String?,
) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (type == BillingClient.SkuType.SUBS) {
                // Indexing 0 throws on an empty list.
                val ref = productDetailsList[0]
                var offerToken = ""
                // checkNotNull throws IllegalStateException when the product has no subscription
                // offer details.
                for (it in checkNotNull(ref.subscriptionOfferDetails)) {
                    // For example, a null offerId picks the first offer whose offerId is null,
                    // while "promo" picks the first offer with that id. With no match, offerToken
                    // stays empty.
                    if (offerId == null && it.offerId == null || offerId != null && offerId == it.offerId) {
                        offerToken = it.offerToken
                        break
                    }
                }
                // setProductDetails also takes the one-time offer token, when there is one.
                val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(ref)
                        .setOfferToken(offerToken)
                        .build()
                )
                Log.e(
                    "BillingLog",
                    "launchPurchaseSubFlow: " + offerToken + "##" + offerId
                )
                val flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build()
                // billingClient is asserted non-null. The returned BillingResult is not used here.
                billingHelper.billingClient!!.launchBillingFlow(activity, flowParams)

            } else if (type == BillingClient.SkuType.INAPP) {
                // Follows the same first-product rule as the subscription branch, but no offer
                // token is set.
                val ref = productDetailsList[0]
                val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(ref)
                        .build()
                )
                val flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build()
                billingHelper.billingClient!!.launchBillingFlow(activity, flowParams)
            }
        }
    }
}
