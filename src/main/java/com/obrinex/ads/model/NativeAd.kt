/*
 * Pairs an ad id with one App and two optional listeners, each defaulting to null so a caller can
 * pass either one; equality and hashing include both listeners.
 */
package com.obrinex.ads.model

import com.obrinex.ads.model.response.App
import com.obrinex.ads.nativead.EcoNativeAdListener
import com.obrinex.ads.nativeoffline.EcoNativeAdOfflineListener

internal data class NativeAd(
    val adId: String,
    val app: App,
    val listener: EcoNativeAdListener? = null,
    val listenerOffline: EcoNativeAdOfflineListener? = null
) {
    override fun toString(): String =
        "NativeAd(adId=$adId, app=$app, listener=$listener, listenerOffline=$listenerOffline)"
}
