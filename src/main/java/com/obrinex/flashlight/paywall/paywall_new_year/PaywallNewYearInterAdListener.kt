/*
 * Interstitial ad callbacks for the new-year paywall that decide where the user goes once the ad
 * is over. Dismissal simply closes the paywall, and a failure to show depends on which screen
 * opened it.
 */
package com.obrinex.flashlight.paywall.paywall_new_year

import android.content.Intent
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ultil.Constant
import com.obrinex.flashlight.ultil.ads.inter.InterstitialAdListener

class PaywallNewYearInterAdListener(
    private val activity: PaywallNewYearActivity,
) : InterstitialAdListener() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        activity.finish()
    }

    override fun onAdFailedToShowFullScreenContent(adError: String?) {
        super.onAdFailedToShowFullScreenContent(adError)

        when (activity.sourceName) {
            Constant.SPLASH_SCREEN -> {
                // When reached from the splash screen, NEW_TASK with CLEAR_TOP brings MainActivity
                // forward and clears activities above it in its task.
                val intent = Intent(activity, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    flags = flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                activity.startActivity(intent)
                activity.finish()
            }

            else -> {
                activity.finish()
            }
        }
    }
}
