/*
 * Makes a single suspending call that reports a load failure to the interstitial ad.
 */
package app.ads3

import com.obrinex.ads.interstitial.EcoInterstitialAd

class AdIdCheckCoroutine(private val ad: EcoInterstitialAd) {
    suspend fun run() = ad.notifyAdFailedToLoad("adId is empty")
}
