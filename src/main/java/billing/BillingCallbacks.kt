package billing

import android.graphics.Canvas
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.obrinex.flashlight.ultil.billing.BillingHelper
import com.google.android.material.canvas.CanvasCompat

class BillingCallbacks(val target: Any) :

    ProductDetailsResponseListener,
    CanvasCompat.CanvasOperation {

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        val billingHelper = target as BillingHelper
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            billingHelper.inAppDetailsLoaded = true
            billingHelper.productDetailsList.addAll(productDetailsList)
            billingHelper.checkSetupDone()
        }
    }

    override fun run(canvas: Canvas) {
        // Nothing is drawn here.
    }
}
