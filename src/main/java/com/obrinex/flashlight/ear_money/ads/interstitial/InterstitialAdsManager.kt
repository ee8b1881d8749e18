package com.obrinex.flashlight.ear_money.ads.interstitial

import android.app.Activity
import android.content.Context
import com.obrinex.ads.interstitial.EcoInterstitialAd
import com.obrinex.ads.interstitial.EcoInterstitialAdListener
import com.obrinex.flashlight.ear_money.utils.DialogCoverInterstitial
import com.obrinex.flashlight.extension.launchAfterDelay
import com.obrinex.flashlight.firebase.remote_config.RemoteConfigManager
import com.obrinex.flashlight.ultil.AppStates
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import tasks.ShowAdsTask

/**
 * Holds at most one ready ad per ad unit id. A null or missing entry means nothing is ready, and
 * both loading and showing check for that.
 */
class InterstitialAdsManager(private val context: Context) {
    private var showAdsJob: Job? = null
    val interstitialAds = mutableMapOf<String, InterstitialAd?>()
    val ecoInterstitialAds = mutableMapOf<String, EcoInterstitialAd?>()
    var dialog: DialogCoverInterstitial? = null
    var adShowing: Boolean = false

    fun dismissDialog() {
        try {
            if (dialog != null && dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True while less than the remote TIME_BETWEEN_ADS (in ms) has passed since the last dismiss.
     * For example, last 10_000, now 40_000 and interval 60_000 gives 30_000 < 60_000, so skip.
     * With no stored time the default 0 never blocks.
     */
    private fun isWithinAdInterval(): Boolean {
        val currentTime = System.currentTimeMillis()
        val lastTimeShowInter = Hawk.get("LAST_TIME_SHOW_INTER", 0L)
        return (currentTime - lastTimeShowInter) < RemoteConfigManager.remoteConfig.getLong("TIME_BETWEEN_ADS")
    }

    fun loadAd(adUnitId: String) {
        // Requests only when no ad is cached. A failed load leaves the entry null, so a later call
        // requests again.
        if (interstitialAds[adUnitId] == null) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(context,
                adUnitId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        interstitialAds[adUnitId] = null
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        interstitialAds[adUnitId] = interstitialAd
                    }
                })
        }
    }

    fun loadEcoCross(activity: Activity, adUnitId: String) {
        // Same rule for the cross-promo ad: no new request while one is cached.
        if (ecoInterstitialAds[adUnitId] != null) return
        val ecoAd = EcoInterstitialAd()
        ecoAd.context = activity
        ecoAd.adUnitId = adUnitId
        ecoAd.loadAd(activity)
        ecoAd.listener = object : EcoInterstitialAdListener() {
            override fun onAdFailToLoad(error: String) {
                super.onAdFailToLoad(error)
                ecoInterstitialAds[adUnitId] = null
            }

            override fun onAdLoaded(ecoInterstitialAd: EcoInterstitialAd) {
                super.onAdLoaded(ecoInterstitialAd)
                ecoInterstitialAds[adUnitId] = ecoInterstitialAd
            }
        }
    }

    /**
     * The callback gets false at once when inside the interval or premium. Otherwise the cover
     * dialog appears only if a Google or cross-promo ad is cached, and the show itself is handed
     * to ShowAdsTask.
     */
    fun showAds(activity: Activity, callback: ((Boolean) -> Unit)?) {
        // Check skip condition
        if (isWithinAdInterval() || AppStates.isPremium()) {
            callback?.invoke(false)
            return
        }

        // Check Google Ads first
        if (!activity.isFinishing && !activity.isDestroyed) {
            interstitialAds["ca-app-pub-0000000000000000/0000000000"]?.let {
                dialog = DialogCoverInterstitial(activity)
                dialog?.show()
            }
                ?: ecoInterstitialAds["68"]?.let {
                    dialog = DialogCoverInterstitial(activity)
                    dialog?.show()
                }
        }

        launchAfterDelay(
            delayInMillis = 0, task = ShowAdsTask(
                manager = this, activity = activity, callback = callback, withCallback = false
            )
        )
    }

    /**
     * Polls the cache so an ad still loading can be shown, with the cover dialog hiding the wait.
     */
    fun showAds(adUnitId: String, activity: Activity, callback: ((Boolean) -> Unit)?) {
        // Check skip condition
        if (isWithinAdInterval() || AppStates.isPremium()) {
            callback?.invoke(false)
            return
        }

        if (!activity.isFinishing && !activity.isDestroyed) {
            dialog = DialogCoverInterstitial(activity)
            dialog?.show()
        }

        val delayTime = 500L // Delay 500ms

        showAdsJob = CoroutineScope(Dispatchers.IO).launch {
            // 6 tries at 500 ms each gives 3000 ms of waiting in total.
            val maxRetries = 3 * 2  // Max retries: 3 seconds at one try per 500ms
            var adShown = false

            // Loop until ad is shown or timeout occurs
            repeat(maxRetries) {
                if (isActive) {
                    // Reads the cache and calls show on Main, since show needs the UI thread. The
                    // IO coroutine only paces the tries.
                    CoroutineScope(Dispatchers.Main).launch {
                        val ad = interstitialAds[adUnitId]
                        // Check cache
                        if (ad != null) {
                            ad.fullScreenContentCallback = ShowAdsInterstitialCallback(
                                manager = this@InterstitialAdsManager,
                                adUnitId = adUnitId,
                                withCallback = false,
                                callback = callback
                            )

                            ad.show(activity)
                            // Clears the entry at once so a later try cannot show the same ad
                            // again.
                            interstitialAds[adUnitId] = null
                            adShown = true
                            // Cancelling makes the next delay throw, which ends the loop and skips
                            // the timeout branch.
                            showAdsJob?.cancel()
                            return@launch
                        }
                    }
                    delay(delayTime)
                }
            }

            // If timeout after retries, call callback(false)
            if (!adShown) {
                CoroutineScope(Dispatchers.Main).launch {
                    dismissDialog()
                    callback?.invoke(false)
                }
            }
        }
    }
}
