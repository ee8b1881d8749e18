package com.obrinex.ads.bannercollapsible

/**
 * Events of an EcoCollapsibleBannerAd; every callback defaults to a no-op. onAdClicked gets the
 * store link when the page's install button sent one.
 */
open class EcoCollapsibleBannerAdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: String) {}
    open fun onAdClicked(link: String? = null) {}
}
