/*
 * Bridges an offline-ad load to an interstitial. On success it hands over the ad, tells the outer
 * listener the ad closed, then shows the interstitial. On error it forwards the message as
 * onAdShowFailed.
 */
package com.obrinex.ads.listapp

import android.content.Context
import com.obrinex.ads.interstitial.EcoInterstitialAd
import com.obrinex.ads.offline.EcoOfflineListener
import com.obrinex.ads.offline.OfflineAd

/** SettingActivity's name for this callback. */
typealias ShowInterOfflineCallback = InterOfflineListener

class InterOfflineListener(
    private val outerAds: EcoListAppAds,
    private val interstitialAd: EcoInterstitialAd,
    private val context: Context
) : EcoOfflineListener() {
    override fun onAdLoaded(offlineAd: OfflineAd) {
        // The ad is assigned before show so that show finds it already set.
        interstitialAd.offlineAd = offlineAd
        outerAds.listener?.onAdClosed()
        interstitialAd.show(context)
    }

    override fun onError(error: String) {
        outerAds.listener?.onAdShowFailed(error)
    }
}
