/*
 * Subclasses EcoOfflineListener with empty onError and onAdLoaded overrides, so attaching it gives
 * offline-ad outcomes no effect.
 */
package com.obrinex.ads.slidebanner

import com.obrinex.ads.offline.EcoOfflineListener
import com.obrinex.ads.offline.OfflineAd

/**
 * Both callbacks ignore their arguments.
 */
class OnAdOnlineFailedOfflineListener : EcoOfflineListener() {
    override fun onError(error: String) {

    }

    override fun onAdLoaded(offlineAd: OfflineAd) {

    }
}
