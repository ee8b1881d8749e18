/*
 * Loads a floating ad for one ad id through a token-authenticated API call, can pass the response
 * to an attached view for display, and reloads it on a timer. load gets a token and either logs in
 * first or calls requestAds on the IO dispatcher. requestAds switches to Main, stores the response
 * and starts a one-second countdown that calls load(true) once elapsedTime reaches refreshTime.
 * Any failure goes through onAdOnlineFailedToLoad, which may load an offline ad instead. An
 * activity lifecycle observer stops the countdown on pause, restarts it on resume and releases
 * everything on destroy.
 */
package com.obrinex.ads.floatad.model

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.obrinex.ads.EcoAds
import com.obrinex.ads.api.ApiManager
import com.obrinex.ads.floatad.listener.EcoFloatAdListener
import com.obrinex.ads.floatad.type.FloatAdsType
import com.obrinex.ads.floatad.type.FloatIconSize
import com.obrinex.ads.floatad.type.FloatImageSize
import com.obrinex.ads.floatad.view.ResourceAdView
import com.obrinex.ads.model.response.FloatAdResponse
import com.obrinex.ads.offline.EcoOfflineListener
import com.obrinex.ads.offline.OfflineAd
import com.obrinex.ads.utils.login
import ads.floatad.login.loginAdContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

class EcoFloatAd(
    val adId: String,
    val activity: AppCompatActivity?,
    val listener: EcoFloatAdListener?,
    val autoLoad: Boolean,
    val iconSize: FloatIconSize,
    val imageSize: FloatImageSize,
    val adsType: FloatAdsType,
    val offsetX: Int? = null,
    val offsetY: Int? = null,
    val iconWidth: Int? = null,
    val iconHeight: Int? = null,
    val marginStart: Int? = null,
    val marginEnd: Int? = null,
    val marginBottom: Int? = null
) {

    /**
     * Seconds between reloads, copied from the last successful response; zero or less means no
     * countdown is started.
     */
    private var refreshTime = 0
    /**
     * Countdown ticks since the last reset; set back to 0 on each successful response and when a
     * reload fires.
     */
    private var elapsedTime = 0
    private var loadJob: Job? = null
    private var countdownJob: Job? = null
    var adView: ResourceAdView? = null
    var offlineAd: OfflineAd? = null
    var adResponse: FloatAdResponse? = null

    /**
     * onPause cancels the countdown without resetting elapsedTime, so onResume continues from the
     * same count rather than starting over.
     */
    private val observer = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            release()
        }

        override fun onResume(owner: LifecycleOwner) {
            if (refreshTime > 0) {
                startCountdown()
            }
        }

        override fun onPause(owner: LifecycleOwner) {
            countdownJob?.cancel()
        }
    }

    /**
     * With a null activity no observer is registered, and load never launches anything because
     * both of its launches go through activity.
     */
    init {
        activity?.lifecycle?.addObserver(observer)
    }

    fun load(autoShow: Boolean) {
        // An empty id is reported as a load failure on Main without any network request.
        if (adId.isEmpty()) {
            activity?.lifecycleScope?.launch(Dispatchers.Main) {
                onAdOnlineFailedToLoad("adId is empty")
            }
            return
        }
        // Launched in the activity's lifecycleScope, so this job ends when the activity is
        // destroyed; release also cancels it.
        loadJob = activity?.lifecycleScope?.launch(Dispatchers.IO) {
            val token = EcoAds.getToken()
            if (token.isNullOrEmpty()) {
                login { loginAdContinuation(autoShow, it) }
            } else {
                requestAds(token, autoShow = autoShow)
            }
        }
    }

    suspend fun requestAds(token: String, allowLogin: Boolean = true, autoShow: Boolean) {
        // Any exception from building the service or making the call ends in onFailure and is
        // reported with its message, or an empty string if it has none.
        runCatching {
            val apiService = ApiManager.getApiService(adId)
            val webtoken = "Bearer $token"
            val response = apiService.getFloatAd(webtoken, adId, adsType.value)
            // (loại quảng cáo)
            // api call success
            Log.i("ORIN", "loadAds: ${response.raw()}")
            when (response.code()) {
                // success
                200 -> {
                    withContext(Dispatchers.Main) {
                        val resp = response.body()
                            ?: return@withContext onAdOnlineFailedToLoad("Response null")
                        adResponse = resp
                        // With autoShow but no adView, the response is still stored and the
                        // countdown still starts, but nothing is shown.
                        if (autoShow) {
                            adView?.apply {
                                // Clears any offline ad so the view works from the new online
                                // response.
                                offlineAd = null
                                floatAdsResponse = resp
                                // post runs showAd after the view's pending layout work, not
                                // inside this coroutine.
                                post { showAd(resp, this@EcoFloatAd, positionCalculator) }
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                listener?.onAdClicked(this@EcoFloatAd)
                            }
                        }
                        // get refresh time
                        refreshTime = resp.refreshTime
                        elapsedTime = 0
                        // start count down to preload ad
                        countdownJob?.cancel()
                        if (refreshTime > 0) {
                            startCountdown()
                        }
                    }
                }

                // failed with login
                401 -> {
                    // allowLogin lets a 401 trigger one more login through the same continuation
                    // that load uses; when it is false, the 401 is reported as a failure.
                    if (allowLogin) {
                        login { loginAdContinuation(autoShow, it) }
                    } else {
                        onAdOnlineFailedToLoad("Login failure")
                    }
                }

                // other failed
                else -> {
                    // The message carries the status code and, when there is an error body, its
                    // text.
                    val errorRespone = "Error code: ${response.code()}, ${
                        response.errorBody()?.string() ?: ""
                    }"
                    onAdOnlineFailedToLoad(errorRespone)
                }
            }
        }.onFailure {
            onAdOnlineFailedToLoad(it.message.orEmpty())
        }
    }

    internal suspend fun onAdOnlineFailedToLoad(message: String) {
        // on ad failed to load
        withContext(Dispatchers.Main) {
            // The offline fallback needs both the global setting and a non-null activity; without
            // the setting the listener is told to close.
            if (EcoAds.isOfflineAdEnabled()) {
                // load offline ad
                activity?.let {
                    EcoAds.loadOfflineAd(it, object : EcoOfflineListener() {
                        override fun onAdLoaded(ad: OfflineAd) {
                            offlineAd = ad
                            listener?.onAdClicked(this@EcoFloatAd)
                        }

                        override fun onError(error: String) {
                            listener?.onClose()
                        }
                    })
                }
            } else {
                listener?.onClose()
            }
        }
    }

    private fun startCountdown() {
        // Each tick launches the next one and overwrites countdownJob, so cancelling it stops the
        // chain. This scope is not tied to the lifecycle, so only onPause and release stop it.
        countdownJob = CoroutineScope(Dispatchers.Main).launch {
            delay(1.seconds)
            if (isActive) {
                if (refreshTime == elapsedTime) {
                    elapsedTime = 0
                    load(true)
                } else {
                    elapsedTime++
                    startCountdown()
                }
            }
        }
    }

    /**
     * Removing the observer first means a later resume cannot restart the countdown after release.
     */
    fun release() {
        activity?.lifecycle?.removeObserver(observer)
        // xóa the imageview
        adView = null
        countdownJob?.cancel()
        loadJob?.cancel()
        adResponse = null
    }

    companion object

    /**
     * build passes only the listener, autoLoad flag, sizes and type, so the offsets, icon
     * dimensions and margins stay null.
     */
    data class Builder(val activity: AppCompatActivity, val idAd: String = "73") {
        private var listener: EcoFloatAdListener? = null
        private var autoLoad: Boolean = true
        private var iconSize: FloatIconSize = FloatIconSize.SIZE_3
        private var imageSize: FloatImageSize = FloatImageSize.SIZE_3
        private var adsType: FloatAdsType = FloatAdsType.ICON

        /**
         * Despite its name, this sets the autoLoad value handed to the constructor.
         */
        fun setAutoShow(autoShow: Boolean) = apply { autoLoad = autoShow }
        fun setAdListener(listener: EcoFloatAdListener?) = apply { this.listener = listener }
        fun setIconSize(iconSize: FloatIconSize) = apply { this.iconSize = iconSize }
        fun setImageSize(imageSize: FloatImageSize) = apply { this.imageSize = imageSize }
        fun setAdsType(adsType: FloatAdsType) = apply { this.adsType = adsType }

        fun build() = EcoFloatAd(idAd, activity, listener, autoLoad, iconSize, imageSize, adsType)
    }

}
