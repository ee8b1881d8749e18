/*
 * Data class with equality over all six fields; only orderId may be null.
 */
package com.iap.model

data class PurchaseModel(
        val originJson: String,
        val purchaseToken: String,
        val purchaseTime: Long,
        val purchaseState: Int,
        val products: List<String>,
        val orderId: String?
)
