/*
 * Interstitial ad callbacks for the Christmas onboarding paywall. Dismissal goes through the
 * activity's back handling rather than finishing it directly. A failure to show opens the main
 * screen when the paywall came from the splash screen, and otherwise just finishes.
 */
package com.obrinex.flashlight.paywall.paywall_onboarding

import com.obrinex.flashlight.ultil.Constant
import com.obrinex.flashlight.ultil.ads.inter.InterstitialAdListener

class PayWallOnboardingInterAdListener(
    private val activity: PayWallOnboardingChristmasActivity,
) : InterstitialAdListener() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        activity.onBackPressed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: String?) {
        super.onAdFailedToShowFullScreenContent(adError)

        when (activity.sourceName) {
            Constant.SPLASH_SCREEN -> {
                activity.openMainActivity()
            }
            else -> {
                activity.finish()
            }
        }
    }
}
