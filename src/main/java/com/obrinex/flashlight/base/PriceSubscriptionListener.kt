/*
 * Feeds subscription price callbacks into a suspended coroutine: a loaded price resumes it with
 * that price, and a failure resumes it with null.
 */
package com.obrinex.flashlight.base

import com.iap.listener.EcoLoadPriceListener
import com.iap.model.DetailPrice
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

open class PriceSubscriptionListener(
    private val cont: CancellableContinuation<DetailPrice?>
) : EcoLoadPriceListener {
    override fun onPriceLoaded(price: DetailPrice) {
        // The guard skips callbacks that arrive after a timeout cancelled the wait or after an
        // earlier resume, because resuming twice throws.
        if (cont.isActive) cont.resume(price)
    }

    override fun onPriceLoadFailed() {
        if (cont.isActive) cont.resume(null)
    }
}
