/*
 * Price-load listener whose two callbacks both throw NullPointerException whenever they are
 * invoked.
 */
package com.obrinex.flashlight.base

import com.iap.listener.EcoLoadPriceListener
import com.iap.model.DetailPrice

class BasePaywallDialogInAppPriceListener : EcoLoadPriceListener {
    override fun onPriceLoaded(detailPrice: DetailPrice) { throw NullPointerException() }
    override fun onPriceLoadFailed() { throw NullPointerException() }
}
