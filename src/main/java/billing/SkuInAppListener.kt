package billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener

/**
 * Hands [listener] the SKU details whose id is [id], or null when the query failed or returned
 * no such SKU.
 */
open class SkuInAppListener(
    val listener: (Any?) -> Unit,
    val id: String
) : SkuDetailsResponseListener {
    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?) {
        listener(skuDetailsList?.firstOrNull { it.sku == id })
    }
}
