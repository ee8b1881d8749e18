package com.obrinex.flashlight.ultil.ads.inter

import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Every callback is a no-op, so subclasses override only what they need. onAdLoaded receives null
 * when the cross ad loaded instead.
 */
open class InterstitialAdListener {
    /**
     * Called when an ad is loaded.
     * @param interstitialAd interstitial ad returned.
     */
    open fun onAdLoaded(interstitialAd: InterstitialAd?) {}

    /**
     * Called when an ad failed to load.
     * @param loadAdError error message.
     */
    open fun onAdFailedToLoad(loadAdError: String) {}

    /** Called when full screen content is shown.  */
    open fun onAdShowedFullScreenContent() {}

    /**
     * Called when fullscreen content failed to show.
     * @param errorMessage error message.
     */
    open fun onAdFailedToShowFullScreenContent(errorMessage: String?) {}

    /** Called when full screen content is dismissed.  */
    open fun onAdDismissedFullScreenContent() {}
}
