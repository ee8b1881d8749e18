/*
 * Reports an ad click and then opens the offline ad's tracking link, either for a collapsible
 * banner (type 0) or for a reward activity (any other type). The listener and the callback are
 * reached with safe calls, so when one is null only the report is skipped and the link still
 * opens.
 */
package ads

import android.view.KeyEvent
import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerAd
import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.offline.OfflineAd
import com.obrinex.ads.reward.EcoRewardActivity

class AdClickRunnable(
    val target: KeyEvent.Callback,
    val offlineAd: OfflineAd,
    val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                (target as EcoCollapsibleBannerAd).run {
                    this.listener?.onAdClicked()
                    this.context.openUrl(offlineAd.app.linkTracking)
                }
            }
            else -> {
                (target as EcoRewardActivity).run {
                    this.rewardedAds?.getFullScreenCallback()?.onAdClicked()
                    this.openUrl(offlineAd.app.linkTracking)
                }
            }
        }
    }
}
