package app.jobs

import app.tasks5.ActivityRunnable
import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerAd
import com.obrinex.ads.interstitial.EcoInterstitialAdActivity
import com.obrinex.flashlight.paywall.paywall_new_year.PaywallNewYearActivity

/**
 * The code picks the branch, and the target must be the type that branch casts to, or the cast
 * throws. Code 1 reports "remove all ads" from the collapsible banner, code 2 closes the in-house
 * interstitial from its page, any other code is one second of the New Year paywall's countdown.
 * (Code 0, a cast to media3's obfuscated RequirementsWatcher.a_2 that only throws, is left out:
 * no served media3 class has that name and nothing posts it. At 0:00 the countdown only stops:
 * what it then posted, the R8 lambda group androidx.activity.b_2 kind 5, has its body nowhere in
 * the tree.)
 */
class DispatchRunnable(private val target: Any, private val code: Int) : Runnable {
    override fun run() {
        when (code) {
            1 -> {
                target as EcoCollapsibleBannerAd
                target.infoAdsCallback?.onRemoveAllAdsClicked()
            }
            2 -> {
                target as EcoInterstitialAdActivity.WebAppInterface
                target.interstitialAd?.fullScreenCallback?.onAdDismissedFullScreenContent()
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
