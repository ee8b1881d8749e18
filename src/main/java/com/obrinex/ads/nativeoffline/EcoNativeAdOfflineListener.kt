package com.obrinex.ads.nativeoffline

/**
 * Open with empty default bodies, so subclasses override only events they need.
 */
open class EcoNativeAdOfflineListener {
    /**
     * Event call when native ad loaded
     */
    open fun onNativeAdLoaded() {

    }
}
