/*
 * Loads and shows a full-screen interstitial ad. It prefers an online ad fetched from the ad API
 * and falls back to an offline ad when loading fails and offline ads are allowed. The Builder
 * supplies the context and ad unit id, and loadAd hands this object to InterstitialLoadCoroutine
 * on an IO coroutine. requestOnlineAd stores a successful response in appAds; failures go through
 * notifyAdFailedToLoad, which may fill offlineAd instead. show serializes whichever ad is present
 * with Gson into an Intent for EcoInterstitialAdActivity, after posting this object as a sticky
 * EventBus event.
 */
package com.obrinex.ads.interstitial

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.obrinex.ads.EcoAds
import com.obrinex.ads.EcoFullScreenCallback
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.api.ApiManager
import com.obrinex.ads.model.response.AppAds
import com.obrinex.ads.offline.EcoOfflineListener
import com.obrinex.ads.offline.OfflineAd
import com.obrinex.ads.utils.isWebViewAvailable
import com.obrinex.ads.utils.login
import app.ads3.InterstitialLoadCoroutine
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class EcoInterstitialAd {
    data class Builder(val context: Context) {
        var adUnitId: String = ""

        fun withAdUnitId(adUnitId: String) = apply { this.adUnitId = adUnitId }

        /** An ad for this context and ad unit, not loaded yet. */
        fun build() = EcoInterstitialAd().also {
            it.context = context
            it.adUnitId = adUnitId
        }
    }

    var adUnitId: String = ""

    fun loadAd(context: Activity) {
        // An empty id reports failure on the main thread without any request, and skips the
        // offline fallback because it calls the listener directly.
        if (adUnitId.isEmpty()) {
            CoroutineScope(Dispatchers.Main).launch {
                listener?.onAdFailToLoad("Ad unit id is empty")
            }
        } else {
            // Each call creates a new scope not tied to any lifecycle, so the load runs off the
            // main thread.
            CoroutineScope(Dispatchers.IO).launch {
                InterstitialLoadCoroutine(this@EcoInterstitialAd, context).run()
            }
        }
    }

    /**
     * Set true by either online or offline success; nothing here resets it.
     */
    var isLoaded: Boolean = false
    var context: Context? = null
    /**
     * The online ad; show checks it before offlineAd, so it wins when both are set.
     */
    var appAds: AppAds? = null
    var offlineAd: OfflineAd? = null

    var listener: EcoInterstitialAdListener? = null
    var infoCallback: EcoInfoAdsCallback? = null
    var fullScreenCallback: EcoFullScreenCallback? = null

    suspend fun notifyAdFailedToLoad(message: String) {
        withContext(Dispatchers.Main) {
            // On this path the original failure message is dropped, and the listener gets the
            // offline loader's own error instead.
            if (EcoAds.isOfflineAllowed()) {
                val offlineListener = object : EcoOfflineListener() {
                    override fun onError(error: String) {
                        listener?.onAdFailToLoad(error)
                    }

                    override fun onAdLoaded(ad: OfflineAd) {
                        isLoaded = true
                        offlineAd = ad
                        listener?.onAdLoaded(this@EcoInterstitialAd)
                    }
                }

                // Context is set only by the Builder; with no context, no listener callback fires
                // at all.
                context?.let {
                    EcoAds.loadOfflineAd(it, offlineListener)
                }
            } else listener?.onAdFailToLoad(message)
        }
    }

    suspend fun requestOnlineAd(
        context: Context, token: String, canRetryLogin: Boolean
    ) {
        try {
            val request = ApiManager.daInter().getInterstitialAds("Bearer $token", adUnitId)
            val resp = request.raw()
            // Only exactly 200 counts as success; a 204, for example, falls to the generic error
            // branch.
            if (resp.code == 200) {
                // A missing listener also ends up in the "Response null" path
                request.body()?.let { data ->
                    appAds = data
                    withContext(Dispatchers.Main) {
                        isLoaded = true
                        listener?.onAdLoaded(this@EcoInterstitialAd)
                    }
                } ?: notifyAdFailedToLoad("Response null")
            } else if (resp.code == 401) {
                // Logs in once and retries with the new token and canRetryLogin false, so a second
                // 401 ends in "Login failure" rather than looping.
                if (canRetryLogin) {
                    login {
                        if (it != null) requestOnlineAd(context, it.token, false)
                        else notifyAdFailedToLoad("Login response null")
                    }
                } else notifyAdFailedToLoad("Login failure")
            } else {
                // A missing error body gives an empty string, so a 500 reports "Error code: 500,
                // ".
                val error = request.errorBody()?.string() ?: ""
                notifyAdFailedToLoad("Error code: ${resp.code}, $error")
            }
        } catch (th: Throwable) {
            // Network, parsing and any other throwable also reach the fallback; a null message
            // becomes "".
            notifyAdFailedToLoad(th.message ?: "")
        }
    }

    /**
     * Shows the online ad when appAds is set, else the offline ad, else reports "No ads to
     * display".
     */
    fun show(context: Context) {
        if (appAds == null) {
            if (offlineAd == null) {
                fullScreenCallback?.onAdFailedToShowFullScreenContent("No ads to display")
            } else {
                fullScreenCallback?.onAdShowedFullScreenContent()
                EventBus.getDefault().postSticky(this)

                val webViewLivePaperActivity = Intent(context, EcoInterstitialAdActivity::class.java)
                val gson = Gson()
                if (offlineAd != null) {
                    webViewLivePaperActivity.putExtra(
                        "data_offline",
                        gson.toJson(offlineAd)
                    )
                    // The flag is paired with the extra key, "data_offline" here and "data_res"
                    // for online ads.
                    webViewLivePaperActivity.putExtra("EXTRA_IS_ONLINE", false)
                    webViewLivePaperActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    // Needed because the context may not be an Activity, and starting an activity
                    // from a non-Activity context requires a new task.
                    webViewLivePaperActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(webViewLivePaperActivity)
                } else Toast.makeText(
                    context, "Ads loading not complete ", Toast.LENGTH_SHORT
                ).show()
            }  //show offline ad
            return
        }

        // An online ad needs WebView; without it show fails even if an offline ad is also loaded.
        if (context.isWebViewAvailable() && appAds != null) {
            // The showed callback fires before the activity is started, not once it is on screen.
            fullScreenCallback?.onAdShowedFullScreenContent()
            EventBus.getDefault().postSticky(this)

            val webViewLivePaperActivity = Intent(context, EcoInterstitialAdActivity::class.java)
            val gson = Gson()
            appAds?.let {
                webViewLivePaperActivity.putExtra("data_res", gson.toJson(it))
                webViewLivePaperActivity.putExtra("EXTRA_IS_ONLINE", true)
                webViewLivePaperActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                webViewLivePaperActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                context.startActivity(webViewLivePaperActivity)
            } ?: Toast.makeText(context, "Ads loading not complete ", Toast.LENGTH_SHORT).show()
        } else fullScreenCallback?.onAdFailedToShowFullScreenContent("Not support WebView")
    }
}
