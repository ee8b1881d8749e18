package com.obrinex.ads.banner

/**
 * Events of an EcoBannerAdView; every callback defaults to a no-op.
 */
open class EcoBannerAdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: String) {}
    open fun onAdClicked() {}
}
