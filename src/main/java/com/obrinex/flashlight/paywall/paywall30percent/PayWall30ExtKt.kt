/*
 * Supplies PayWall30PercentActivity with an interstitial listener that keeps the base callbacks
 * and then finishes the activity when the ad is dismissed or fails to show.
 */
package com.obrinex.flashlight.paywall.paywall30percent

import com.obrinex.flashlight.ultil.ads.inter.InterstitialAdListener

fun PayWall30PercentActivity.listenerInterAds() = object : InterstitialAdListener() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        finish()
    }

    override fun onAdFailedToShowFullScreenContent(message: String?) {
        super.onAdFailedToShowFullScreenContent(message)
        finish()
    }
}
