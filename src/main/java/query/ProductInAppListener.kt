package query

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

/**
 * Hands [listener] the product details whose id is [id], or null when the query failed or
 * returned no such product.
 */
open class ProductInAppListener(
    val listener: (Any?) -> Unit,
    val id: String
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        listener(productDetailsList.firstOrNull { it.productId == id })
    }
}
