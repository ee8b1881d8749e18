package com.obrinex.ads.interstitial

/**
 * Load events of an EcoInterstitialAd; both default to no-ops.
 */
open class EcoInterstitialAdListener {
    open fun onAdLoaded(ad: EcoInterstitialAd) {}
    open fun onAdFailToLoad(errMessage: String) {}
}
