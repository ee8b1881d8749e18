package com.obrinex.ads.offline

/**
 * Empty defaults let callers override only onError or onAdLoaded.
 */
open class EcoAdOfflineListener {
    /**
     * Event call when ad failed load
     */
    open fun onError(error: String) {

    }

    /**
     * Event call when ad loaded
     */
    open fun onAdLoaded(offlineAd: OfflineAd) {

    }
}
