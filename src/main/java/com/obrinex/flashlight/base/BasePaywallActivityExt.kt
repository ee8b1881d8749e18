/*
 * Turns the IAP layer's callback-based price lookups into suspend calls that return a DetailPrice
 * or null. It also provides a helper that masks the digits in a price string. Each lookup wraps
 * its continuation in a listener, so the price callback resumes the caller. A timeout or a thrown
 * exception yields null.
 */
package com.obrinex.flashlight.base

import android.util.Log
import billing.PriceListenerWrapper
import com.obrinex.flashlight.ear_money.paywall.screen.paywall03.Paywall03Activity
import com.obrinex.flashlight.paywall.BasePaywallActivity
import com.iap.extension.deliverOneTimePrice
import com.iap.extension.findProductDetailById
import com.iap.extension.findSkuDetailById
import com.iap.extension.isBillingReady
import com.iap.extension.loadPrice
import com.iap.extension.queryInAppDetails
import com.iap.model.DetailPrice
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Replaces each run of digits, with an optional dot and fractional digits, by a single 0; for
 * example "$4.99 / 12 months" becomes "$0 / 0 months". Empty input is returned unchanged.
 */
fun maskDigits(activity: Paywall03Activity, input: String): String {
    if (input.isEmpty()) return input
    // Regex nhận diện số, bao gồm cả số nguyên và số có phần thập phân sau dấu chấm
    val regex = Regex("\\d+(\\.\\d+)?")
    return regex.replace(input, "0")
}

/**
 * Chuyển đối tượng EcoLoadPriceListener thành một suspend function.
 */
suspend fun getDetailPriceInApp(activity: BasePaywallActivity<*>, inId: String, waitTime: Long): DetailPrice? {
    return try {
        // If no callback arrives within waitTime milliseconds, withTimeoutOrNull cancels the
        // suspension and the result is null.
        withTimeoutOrNull(waitTime) {
            suspendCancellableCoroutine { cont ->
                val eco = activity.iapEco
                val listener = object : PriceInAppListener(cont) {}

                // Chooses the lookup by billing readiness: product details when billing is ready,
                // otherwise SKU details.
                val detail = if (eco.isBillingReady()) {
                    eco.findProductDetailById(inId)
                } else {
                    eco.findSkuDetailById(inId)
                }
                // When no detail is found, a query is issued and its result reaches the listener
                // through the wrapper; otherwise the found detail delivers its one-time price to
                // the listener directly.
                if (detail == null) {
                    eco.queryInAppDetails(inId, PriceListenerWrapper(listener))
                } else {
                    detail.deliverOneTimePrice(listener)
                }
            }
        }
    } catch (e: Exception) {
        // Any exception thrown during the lookup becomes null, so callers get the same result as
        // for a timeout or a failed load.
        null
    }
}

/** Bọc TOÀN BỘ call vào try/catch; timeout riêng cho subs */
suspend fun getDetailPriceSubscription(
    activity: BasePaywallActivity<*>,
    inId: String,
    waitTime: Long
): DetailPrice? {
    return try {
        withTimeoutOrNull(waitTime) {
            suspendCancellableCoroutine<DetailPrice?> { cont ->
                val eco = activity.iapEco

                val listener = object : PriceSubscriptionListener(cont) {}

                // loadPrice reports back through the listener, which resumes the continuation with
                // the price, or with null on failure.
                eco.loadPrice(inId, listener)
            }
        }
    } catch (e: java.lang.Exception) {
        Log.e("TAN", "getDetailPriceSubscriptionException: ${e.message}")
        null
    }
}

/** Helper với thời gian chờ mặc định 2 giây */
suspend fun getDetailPriceSubscriptionDefault(
    activity: BasePaywallActivity<*>,
    inId: String
): DetailPrice? {
    // A 2_000 ms timeout, so a slow or missing callback yields null after two seconds.
    return getDetailPriceSubscription(activity, inId, 2_000L)
}
