/*
 * Continues from the splash to the next screen through moveMain whether the splash interstitial is
 * dismissed or fails to show.
 */
package com.obrinex.flashlight.ui.splash

import com.obrinex.flashlight.ultil.ads.inter.InterstitialAdListener

class SplashInterstitialListener(
    private val activity: SplashActivity
) : InterstitialAdListener() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        moveMain(activity)
    }

    override fun onAdFailedToShowFullScreenContent(p0: String?) {
        super.onAdFailedToShowFullScreenContent(p0)
        moveMain(activity)
    }
}
