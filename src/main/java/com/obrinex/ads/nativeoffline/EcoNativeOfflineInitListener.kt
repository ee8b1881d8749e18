/*
 * Overrides the native load callback so that calling it throws NullPointerException.
 */
package com.obrinex.ads.nativeoffline

class EcoNativeOfflineInitListener : EcoNativeAdOfflineListener() {
    override fun onNativeAdLoaded() {
        throw NullPointerException()
    }
}
