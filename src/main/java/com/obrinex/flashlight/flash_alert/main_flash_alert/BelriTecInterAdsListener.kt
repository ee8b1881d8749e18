/*
 * Closes the owning activity once its interstitial ad is dismissed or fails to show. The base
 * listener handles each event first, so its work runs before finish().
 */
package com.obrinex.flashlight.flash_alert.main_flash_alert

import com.obrinex.flashlight.ultil.ads.inter.InterstitialAdListener

class BelriTecInterAdsListener(private val activity: BelriTecActivity) : InterstitialAdListener() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        activity.finish()
    }

    override fun onAdFailedToShowFullScreenContent(failMesage: String?) {
        super.onAdFailedToShowFullScreenContent(failMesage)
        activity.finish()
    }
}
