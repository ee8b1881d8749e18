package app.adapters

import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.offline.OfflineAd
import com.obrinex.ads.rewardinterstitial.EcoRewardInterstitialActivity

/**
 * Posted by the reward interstitial's click handler (FeedbackClickListener kind 0) with kind 1, a
 * click on its offline ad: as the app-open screen does for its offline ad, the click is reported to
 * the ad's full-screen callback, then the ad's link opens.
 */
class OfflineAdRunnable(
    private val activity: EcoRewardInterstitialActivity,
    private val kind: Int,
    private val ad: OfflineAd
) : Runnable {
    override fun run() {
        if (kind == 1) {
            activity.rewardedAds?.getFullScreenCallback()?.onAdClicked()
            activity.openUrl(ad.app.linkTracking)
        }
    }
}
