/*
 * Each invocation only reports a load failure to the ad and requests nothing.
 */
package app.ads2

import com.obrinex.ads.appopen.EcoAppOpenAd

class LoadAdCoroutine(private val ad: EcoAppOpenAd) {
    suspend operator fun invoke() {
        ad.onAdOnlineFailedToLoad("adId is empty")
    }

}
