/*
 * Keeps the manager in step with an Eco interstitial. On show it sets adShowing. On dismissal it
 * clears the cached ad, closes the cover, records the show time, starts loading a replacement and
 * reports true. On failure it clears the ad and reports false.
 */
package com.obrinex.flashlight.ear_money.ads.interstitial

import android.app.Activity
import com.obrinex.ads.EcoFullScreenCallback
import com.orhanobut.hawk.Hawk

class ShowAdsEcoCallback(
    private val manager: InterstitialAdsManager,
    private val adUnitId: String,
    private val activity: Activity,
    private val callback: ((Boolean) -> Unit)?
) : EcoFullScreenCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        manager.ecoInterstitialAds[adUnitId] = null
        manager.adShowing = false
        manager.dismissDialog()
        // The time is written only on dismissal, so a failed show does not start the cooldown.
        Hawk.put("LAST_TIME_SHOW_INTER", System.currentTimeMillis())
        manager.loadEcoCross(activity, adUnitId)
        callback?.invoke(true)
    }

    override fun onAdFailedToShowFullScreenContent(error: String) {
        super.onAdFailedToShowFullScreenContent(error)
        manager.ecoInterstitialAds[adUnitId] = null
        manager.adShowing = false
        manager.dismissDialog()
        callback?.invoke(false)
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        manager.adShowing = true
    }
}
