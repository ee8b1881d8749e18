/*
 * Keeps the manager in step with a Google interstitial, clearing the cached ad and the cover when
 * it closes or fails, and reporting true or false.
 */
package com.obrinex.flashlight.ear_money.ads.interstitial

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.orhanobut.hawk.Hawk

class ShowAdsInterstitialCallback(
    private val manager: InterstitialAdsManager,
    private val adUnitId: String,
    private val withCallback: Boolean,
    private val callback: ((Boolean) -> Unit)?
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        manager.interstitialAds[adUnitId] = null
        manager.adShowing = false
        manager.dismissDialog()
        // Recording the time starts the cooldown that isWithinAdInterval checks.
        Hawk.put("LAST_TIME_SHOW_INTER", System.currentTimeMillis())
        // A replacement is loaded only when withCallback is true. The unit-id showAds passes
        // false.
        if (withCallback) manager.loadAd(adUnitId)
        callback?.invoke(true)
    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        super.onAdFailedToShowFullScreenContent(p0)
        manager.interstitialAds[adUnitId] = null
        manager.adShowing = false
        manager.dismissDialog()
        callback?.invoke(false)
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        manager.adShowing = true
    }
}
