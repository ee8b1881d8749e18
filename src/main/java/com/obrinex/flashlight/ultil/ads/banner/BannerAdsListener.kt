/*
 * No-op banner event hooks; subclasses override only the events they need.
 */
package com.obrinex.flashlight.ultil.ads.banner

abstract class BannerAdsListener {
    open fun onAdClicked() {}

    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(message: String?) {}

    open fun onAdClosed() {}
}
