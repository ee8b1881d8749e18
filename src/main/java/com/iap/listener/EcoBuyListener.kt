/*
 * Callback pair reporting whether a buy succeeded or failed, carrying no details.
 */
package com.iap.listener

interface EcoBuyListener {
    fun onBuySuccess()
    fun onBuyFailure()
}
