package com.obrinex.ads.listapp

/**
 * Events of an EcoListAppAds (and of the interstitial that stands in for it offline). Every
 * callback defaults to a no-op, so callers subclass it and override only what they need.
 */
open class EcoListAppAdsListener {
    open fun onAdLoaded(ads: EcoListAppAds) {}
    open fun onError(error: String) {}
    open fun onAdClosed() {}
    open fun onAdShowFailed(error: String) {}
}
