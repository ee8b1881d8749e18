package com.obrinex.ads

/**
 * Events of a full-screen ad (interstitial, app-open, reward, list of apps). Every callback
 * defaults to a no-op, so subclasses override only what they need.
 */
open class EcoFullScreenCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(error: String) {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdClicked() {}
    open fun onRemoveAllAds() {}
}
