package tasks

import android.app.Activity
import com.obrinex.flashlight.ear_money.ads.interstitial.InterstitialAdsManager
import com.obrinex.flashlight.ear_money.ads.interstitial.ShowAdsEcoCallback
import com.obrinex.flashlight.ear_money.ads.interstitial.ShowAdsInfoCallback
import com.obrinex.flashlight.ear_money.ads.interstitial.ShowAdsInterstitialCallback

/**
 * The show step of InterstitialAdsManager.showAds(activity, callback), run on the main thread:
 * the cached Google ad first, else the cached cross-promo one (whose "remove ads" opens the
 * paywall), else the cover dialog closes and the callback gets false.
 */
class ShowAdsTask(
    private val manager: InterstitialAdsManager,
    private val activity: Activity,
    private val callback: ((Boolean) -> Unit)?,
    private val withCallback: Boolean
) : () -> Unit {
    override fun invoke() {
        val googleId = "ca-app-pub-0000000000000000/0000000000"
        val ad = manager.interstitialAds[googleId]
        val ecoAd = manager.ecoInterstitialAds["68"]
        if (ad != null) {
            ad.fullScreenContentCallback = ShowAdsInterstitialCallback(manager, googleId, withCallback, callback)
            ad.show(activity)
        } else if (ecoAd != null) {
            ecoAd.fullScreenCallback = ShowAdsEcoCallback(manager, "68", activity, callback)
            ecoAd.infoCallback = ShowAdsInfoCallback(activity)
            ecoAd.show(activity)
        } else {
            manager.dismissDialog()
            callback?.invoke(false)
        }
    }
}
