/*
 * Starts an online interstitial request. The stored ad id is used when it is non-empty; otherwise
 * login supplies one first, and a null login response is reported as a load failure.
 */
package app.ads3

import android.content.Context
import com.obrinex.ads.EcoAds
import com.obrinex.ads.interstitial.EcoInterstitialAd
import com.obrinex.ads.utils.login

class InterstitialLoadCoroutine(private val ad: EcoInterstitialAd, private val context: Context) {
   suspend fun run() = when (val adId = EcoAds.getAdId()) {
        null, "" -> login {
            when (it) {
                null -> ad.notifyAdFailedToLoad("Login response null")
                else -> {
                    ad.isLoaded = false
                    ad.requestOnlineAd(context, it.adId, false)
                }
            }
        }

        else -> {
            ad.isLoaded = false
            // The last argument is true only on this path, where the id came from EcoAds rather
            // than from a fresh login.
            ad.requestOnlineAd(context, adId, true)
        }
    }
}
