/*
 * Fetches a rewarded ad's settings from the ad API for one ad id and keeps them, with the reward
 * type and amount, until the caller shows the ad. Callers set the ad id, context and callbacks
 * first, then call loadAd. loadAd runs on an IO coroutine and either hands off to login with a
 * LoginRewardCoroutine when no token is stored or calls fetchRewardAd directly. A successful fetch
 * stores the reward item, background id and AppAds, then marks the object loaded and calls the
 * load callback on the main thread. Each failure in fetchRewardAd goes through reportLoadFailure,
 * which may switch to an offline ad instead.
 */
package com.obrinex.ads.reward

import android.app.Activity
import android.content.Context
import com.obrinex.ads.EcoAds
import com.obrinex.ads.EcoFullScreenCallback
import com.obrinex.ads.api.ApiManager
import com.obrinex.ads.model.response.AppAds
import com.obrinex.ads.offline.EcoOfflineListener
import com.obrinex.ads.offline.OfflineAd
import com.obrinex.ads.utils.login
import app.reward.LoginRewardCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EcoRewardedAds {

    private var adId = ""
    private var loadCallback: EcoRewardLoadCallback? = null
    private var context: Context? = null
    private var offlineAd: OfflineAd? = null
    private var fullScreenCallback: EcoFullScreenCallback? = null
    private var appAds: AppAds? = null
    private var rewardedListener: UserRewardedListener? = null
    private var rewardId: String? = null
    private var rewardItem: EcoRewardItem? = null

    private var loaded: Boolean = false
    private var loadJob: Job? = null

    fun setAdId(adId: String) {
        this.adId = adId
    }

    fun setLoadCallback(loadCallback: EcoRewardLoadCallback?) {
        this.loadCallback = loadCallback
    }

    fun setContext(context: Context?) {
        this.context = context
    }

    fun getFullScreenCallback(): EcoFullScreenCallback? = fullScreenCallback

    fun setFullScreenCallback(fullScreenCallback: EcoFullScreenCallback?) {
        this.fullScreenCallback = fullScreenCallback
    }

    fun isLoaded(): Boolean = loaded

    fun getAppAds(): AppAds? = appAds

    fun setAppAds(appAds: AppAds?) {
        this.appAds = appAds
    }

    fun getOfflineAd(): OfflineAd? = offlineAd

    fun getRewardItem(): EcoRewardItem? = rewardItem

    fun setRewardItem(rewardItem: EcoRewardItem?) {
        this.rewardItem = rewardItem
    }

    fun getRewardedListener(): UserRewardedListener? = rewardedListener

    fun setRewardedListener(rewardedListener: UserRewardedListener?) {
        this.rewardedListener = rewardedListener
    }

    fun loadAd() {
        // loaded is cleared first, so isLoaded reports false until this load produces a result,
        // even after an earlier success.
        loaded = false
        if (adId.isEmpty()) {
            // The empty-id case also goes through reportLoadFailure, so the offline fallback
            // applies to it too.
            CoroutineScope(Dispatchers.Main).launch{
                reportLoadFailure("adId is empty")
            }
        } else {
            loadJob = CoroutineScope(Dispatchers.IO).launch {
                val ecoToken = EcoAds.getToken()
                if (ecoToken == null) {
                    // context must be set before loadAd; if it is null, the !! throws inside the
                    // IO coroutine.
                    val loginContext = context!!
                    val loginAdId = adId
                    login { LoginRewardCoroutine(this@EcoRewardedAds, loginContext, loginAdId)(it) }
                } else {
                    // Passing true allows fetchRewardAd to log in again and retry once after a
                    // 401.
                    fetchRewardAd(context!!, adId, "${EcoAds.getToken()}", true)
                }
            }
        }
    }

    internal suspend fun fetchRewardAd(
        context: Context,
        adId: String,
        token: String,
        loginFail: Boolean
    ) {
        try {
            val listResponseApiResponse =
                ApiManager.apiInterface.getAppAds("Bearer $token", adId)
            val code = listResponseApiResponse.code()

            if (code == 200) {
                val body = listResponseApiResponse.body()
                val response = if (body == null) {
                    reportLoadFailure("Response null")
                    return
                } else body
                rewardItem = EcoRewardItem(response.rewardType, response.rewardAmount)
                // rewardId takes the response's backgroundAds value.
                rewardId = response.backgroundAds
                appAds = response
                // The block's value is what onAdLoaded returns, or null when no load callback is
                // set.
                val loadResult = withContext(Dispatchers.Main) {
                    loaded = true
                    loadCallback?.onAdLoaded(this@EcoRewardedAds)
                }
                // Without a load callback the result is reported as a null response
                if (loadResult == null) reportLoadFailure("Response null")
                return
            }

            if (code == 401) {
                // On the first attempt, login runs and the fetch repeats with loginFail false, so
                // a second 401 reports "Login failure" instead of looping.
                if (loginFail) {
                    login {
                        fetchRewardAd(context, adId, "${EcoAds.getToken()}", false)
                    }
                } else reportLoadFailure("Login failure")
                return
            }

            // For any other code, for example 500 with the body "busy", the text is "Error code:
            // 500, busy"; a missing error body leaves the part after the comma empty.
            val errorMsg = listResponseApiResponse.errorBody()?.string() ?: ""

            reportLoadFailure("Error code: $code, $errorMsg")

        } catch (e: Throwable) {
            // Network and parsing exceptions end here too, and a null message becomes an empty
            // string.
            reportLoadFailure(e.message ?: "")
        }
    }

    internal suspend fun reportLoadFailure(error: String) {
        // Callbacks always run on the main thread, whichever dispatcher the caller used.
        withContext(Dispatchers.Main) {
            // With offline ads enabled, the request's error text never reaches loadCallback and
            // the offline ad's result is reported instead.
            if (EcoAds.isOfflineAdEnabled()) {
                // If context is null while offline ads are enabled, neither callback is called.
                context?.let {
                    EcoAds.loadOfflineAd(it, object : EcoOfflineListener() {
                        override fun onAdLoaded(ecoOfflineAd: OfflineAd) {
                            // An offline success marks the object loaded and keeps the offline ad,
                            // but leaves appAds and rewardItem unchanged.
                            loaded = true
                            offlineAd = ecoOfflineAd
                            loadCallback?.onAdLoaded(this@EcoRewardedAds)
                        }

                        override fun onError(error: String) {
                            loadCallback?.onAdFailToLoad(error)
                        }
                    })
                }
            } else {
                loadCallback?.onAdFailToLoad(error)
            }
        }
    }

    /**
     * Holds the activity, ad id and callbacks as mutable fields, with no method of its own that
     * creates an EcoRewardedAds.
     */
    data class Builder(val context: Activity) {
        var adId: String = ""
        var loadCallback: EcoRewardLoadCallback? = null
        var fullScreenCallback: EcoFullScreenCallback? = null
    }
}
