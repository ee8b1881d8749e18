/*
 * Listener with empty default callbacks; subclasses override only what they need.
 */
package com.obrinex.ads.offline

open class EcoOfflineListener() {

    open fun onAdLoaded(ad: OfflineAd) { }

    open fun onError(error: String) { }

}
