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

    override fun a(
        billingResult: BillingResult,
        productDetailsList: ArrayList<ProductDetails>
    ) {
        if (billingResult.a == BillingClient.BillingResponseCode.OK) {
            if (type == BillingClient.SkuType.SUBS) {
                val ref = productDetailsList[0]
                var offerToken = ""
                for (it in checkNotNull(ref.h)) {
                    if (offerId == null && it.a == null || offerId != null && offerId == it.a) {
                        offerToken = it.b
                        break
                    }
                }
                val builder = BillingFlowParams.ProductDetailsParams.Builder(0)
                builder.a = ref
                if (ref.a() != null) {
                    builder.b = ref.a().c
                }
                builder.b = offerToken
                if (builder.a == null) {
                    throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
                }
                val productDetailsParamsList = listOf(BillingFlowParams.ProductDetailsParams(builder))
                Log.e(
                    "BillingLog",
                    "launchPurchaseSubFlow: " + offerToken + "##" + offerId
                )
                val flowBuilder = BillingFlowParams.Builder(0)
                flowBuilder.a = ArrayList(productDetailsParamsList)
                val flowParams = flowBuilder.a()
                billingHelper.billingClient!!.f(activity, flowParams)

            } else if (type == BillingClient.SkuType.INAPP) {
                val ref = productDetailsList[0]
                val builder = BillingFlowParams.ProductDetailsParams.Builder(0)
                builder.a = ref
                if (ref.a() != null) {
                    builder.b = ref.a().c
                }
                if (builder.a == null) {
                    throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
                }
                if (builder.b == null) {
                    throw NullPointerException("offerToken is required for constructing ProductDetailsParams.")
                }
                val productDetailsParamsList = listOf(BillingFlowParams.ProductDetailsParams(builder))
                val flowBuilder = BillingFlowParams.Builder(0)
                flowBuilder.a = ArrayList(productDetailsParamsList)
                val flowParams = flowBuilder.a()
                billingHelper.billingClient!!.f(activity, flowParams)
            }
        }
    }
}
