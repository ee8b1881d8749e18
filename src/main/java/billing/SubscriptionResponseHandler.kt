/*
 * Casts its target for each callback. Subscription product details are appended to a
 * BillingHelper, marked as loaded and followed by checkSetupDone, while new instance-id tokens are
 * ignored.
 */
package billing

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.obrinex.flashlight.ultil.billing.BillingHelper
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal

class SubscriptionResponseHandler(val target: Any) :

    ProductDetailsResponseListener,
    FirebaseInstanceIdInternal.NewTokenListener {

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        val billingHelper = target as BillingHelper
        // A non-OK response leaves subsDetailsLoaded unchanged and skips checkSetupDone.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.e("BillingLog", "querySubscription: 111")
            billingHelper.subsDetailsLoaded = true
            // BillingCallbacks appends in-app details to this same productDetailsList.
            billingHelper.productDetailsList.addAll(productDetailsList)
            billingHelper.checkSetupDone()
        }
    }

    override fun onNewToken(token: String) {
        // No action on a new token.
    }
}
