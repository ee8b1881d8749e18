/*
 * Receives a loaded DetailPrice on success; failure carries no reason.
 */
package com.iap.listener

import com.iap.model.DetailPrice

// 价格加载
interface EcoLoadPriceListener {
    fun onPriceLoaded(price: DetailPrice)
    fun onPriceLoadFailed()
}
