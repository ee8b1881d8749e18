/*
 * Decides where an OnboardingActivity goes once onboarding ends. Premium users go straight to
 * MainActivity. For everyone else, a remote-config flag chooses between launching a paywall
 * through paywallLauncher and showing an interstitial ad whose callback opens MainActivity.
 * openMainActivity finishes the onboarding screen after starting MainActivity, so it leaves the
 * back stack.
 */
package com.obrinex.flashlight.ui.onboarding

import android.content.Intent
import com.obrinex.flashlight.firebase.remote_config.RemoteConfigManager
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ultil.AppStates

fun OnboardingActivity.openMainActivity() {
    this@openMainActivity.startActivity(Intent(this@openMainActivity, MainActivity::class.java))
    this@openMainActivity.finish()
}

fun OnboardingActivity.routeAfterOnboarding() {
    // A premium user skips both the paywall and the ad.
    if (AppStates.isPremium()) {
        openMainActivity()
        return
    }

    val remoteConfig = RemoteConfigManager.remoteConfig

    if (remoteConfig.getBoolean("ShowPaywallAfterOnBoarding")) {
        // Trường hợp 1: Hiển thị Paywall
        val paywallActivity = RemoteConfigManager.getPaywallActivity("onboarding")

        // Only the runtime class of the returned paywall object is used to build the intent.
        val intent = Intent(this, paywallActivity.javaClass)

        // The back-interstitial ad unit is attached only when both checks pass; otherwise the
        // paywall gets no such extra.
        if (AppStates.b() == 1 && remoteConfig.getBoolean("is_show_inter_after_paywall_onboarding")) {
            intent.putExtra(
                "ID_PAYWALL_BACK",
                "<INTER_BACK_PAYWALL_ONBOARDING_AD_UNIT_ID>"
            )
        }
        intent.putExtra("FROM_SCREEN", "OnboardingActivity")

        // This branch does not open MainActivity itself; what follows depends on paywallLauncher's
        // result handling.
        paywallLauncher.launch(intent)
    } else {
        // Trường hợp 2: Không hiển thị Paywall sau Onboarding -> hiển thị interstitial
        interstitialAdsManager.value.showAdsRepeatedly(
            idAd = "<INTER_ONBOARDING_AD_UNIT_ID>",
            context = this,
            callback = {
                openMainActivity()
            }
        )
    }
}
