package app.jobs

import androidx.activity.b_2
import androidx.media3.exoplayer.scheduler.RequirementsWatcher
import app.tasks5.ActivityRunnable
import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerAd
import com.obrinex.ads.interstitial.EcoInterstitialAdActivity
import com.obrinex.flashlight.paywall.paywall_new_year.PaywallNewYearActivity

/**
 * The code picks the branch, and the target must be the type that branch casts to, or the cast
 * throws.
 */
class DispatchRunnable(private val target: Any, private val code: Int) : Runnable {
    override fun run() {
        when (code) {
            0 -> {
                target as RequirementsWatcher.a_2
                throw NullPointerException()
            }
            1 -> {
                target as EcoCollapsibleBannerAd
                target.infoAdsCallback?.onRemoveAllAdsClicked()
            }
            2 -> {
                target as EcoInterstitialAdActivity.WebAppInterface
                target.ad?.fullScreenCallback?.onAdDismissedFullScreenContent()
                target.activity.finish()
            }
            else -> {
                target as PaywallNewYearActivity
                // 카운트다운 업데이트
                val (h, m) = target.countdownValues
                // At zero minutes, borrow an hour, so 2:00 becomes 1:59.
                if (m == 0) {
                    if (h == 0) {
                        // At 0:00 the countdown stops and the display update below is skipped.
                        target.countdownExecutor?.shutdown()

                        target.runOnUiThread(b_2(target, 5))
                        return
                    }
                    target.countdownValues[0] = h - 1
                    target.countdownValues[1] = 59
                } else {
                    target.countdownValues[1] = m - 1
                }

                // Display changes are posted to the UI thread.
                target.runOnUiThread(ActivityRunnable(target, 1))

            }
        }
    }
}
