package com.obrinex.ads.reward

/**
 * Load events of an EcoRewardedAds; both default to no-ops.
 */
open class EcoRewardLoadCallback {
    open fun onAdLoaded(ecoRewardedAds: EcoRewardedAds) {}
    open fun onAdFailToLoad(error: String) {}
}
