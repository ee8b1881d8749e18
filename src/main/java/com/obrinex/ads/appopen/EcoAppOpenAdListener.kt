/*
 * Listener base class with empty defaults, so subclasses override only the events they need.
 */
package com.obrinex.ads.appopen

open class EcoAppOpenAdListener {
    open fun onAdLoaded(ecoAppOpenAd: EcoAppOpenAd) {}
    open fun onAdFailToLoad(error:String) {}
}
