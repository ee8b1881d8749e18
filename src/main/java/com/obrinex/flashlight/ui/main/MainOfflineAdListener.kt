/*
 * Receives offline ad loads and errors from the ad library and ignores both.
 */
package com.obrinex.flashlight.ui.main

import com.obrinex.ads.offline.EcoOfflineListener
import com.obrinex.ads.offline.OfflineAd

class MainOfflineAdListener : EcoOfflineListener() {
    override fun onAdLoaded(ad: OfflineAd) {

    }

    override fun onError(error: String) {

    }
}
