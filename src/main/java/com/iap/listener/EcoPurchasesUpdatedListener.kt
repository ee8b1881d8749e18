/*
 * Purchase outcome callbacks: success and pending get a PurchaseModel, errors a String, the others
 * nothing.
 */
package com.iap.listener

import com.iap.model.PurchaseModel

interface EcoPurchasesUpdatedListener {
    fun onPurchaseSuccess(purchase: PurchaseModel)
    fun onPurchasePending(purchase: PurchaseModel)
    fun onPurchaseCanceled()
    fun onPurchasesRestored()
    fun onPurchaseError(error: String)
}
