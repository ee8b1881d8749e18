/*
 * Manages an app-open ad offered when the whole process comes back to the foreground. Activity
 * callbacks keep track of the activity on screen, and the process-level onStart uses it to decide
 * whether to notify a single registered observer. showAdIfAvailable prefers a Google AppOpenAd
 * loaded less than four hours ago, otherwise an already loaded EcoAppOpenAd, otherwise it starts a
 * load. fetchAd loads the Google ad and falls back to fetchCrossAd when that load fails. Pacing
 * state lives in Hawk and is shared with other code: BEFORE_TIME, TIME_BETWEEN_ADS,
 * APP_OPEN_ADS_SHOW and IS_PERMISSION_REQUEST.
 */
package com.obrinex.flashlight.ultil.ads.appopen

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.obrinex.ads.EcoFullScreenCallback
import com.obrinex.ads.appopen.EcoAppOpenAd
import com.obrinex.ads.appopen.EcoAppOpenAdListener
import com.obrinex.flashlight.FlashLightApplication
import com.obrinex.flashlight.paywall.paywall1.Paywall1Activity
import com.obrinex.flashlight.paywall.paywall2.Paywall2Activity
import com.obrinex.flashlight.paywall.paywall3.Paywall3Activity
import com.obrinex.flashlight.paywall.paywallsplash.PaywallSplashActivity
import com.obrinex.flashlight.ui.iap.IapActivity
import com.obrinex.flashlight.ui.splash.SplashActivity
import com.obrinex.flashlight.ui.uninstall.UninstallActivity
import com.obrinex.flashlight.ultil.HawkUtil
import com.obrinex.flashlight.ultil.ads.ConstantAds
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.orhanobut.hawk.Hawk
import java.util.Date

/**
 * Construction has side effects: init registers this instance with the application and with
 * ProcessLifecycleOwner, and no method here unregisters it.
 */
class AppOpenManager(private val application: FlashLightApplication) : LifecycleObserver,
    DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * The Google ad ready to show. It is null before the first load, after a failed load, and
     * after the ad is dismissed or fails to show.
     */
    private var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null

    private var currentActivity: Activity? = null
    var appOpenManagerObserver: AppOpenManagerObserver? = null
        private set
    /**
     * Epoch milliseconds of the last successful load of either ad kind. Only the four-hour check
     * reads it, so an Eco load also resets the age of a Google ad still held.
     */
    private var loadTime: Long = 0

    /**
     * The activity that was current when an ad reported it was shown; it is cleared when that
     * activity is destroyed.
     */
    private var activityShowAdsOpen: Activity? = null

    private var idAds: String? = null
    private var idCross: String? = null

    /**
     * fetchCrossAd sets this as soon as the ad is built, before loading finishes, so non-null does
     * not mean loaded; showAdIfAvailable checks isLoaded.
     */
    private var ecoAppOpenAd: EcoAppOpenAd? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
        idAds = ConstantAds.ID_APP_OPEN_BACK_APP
        idCross = ConstantAds.ID_APP_OPEN_BACK_APP_CROSS
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }


    fun getCurrentActivity(): Activity? {
        return currentActivity
    }

    fun setCurrentActivity(currentActivity: Activity?) {
        this.currentActivity = currentActivity
    }

    private fun isAdAvailable(): Boolean {
        // With numHours 4 the window is 14,400,000 ms: an ad loaded at time t counts until just
        // before t + 14,400,000.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        // The comparison is strict, so an ad exactly four hours old counts as expired.
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    fun canShowAds(): Boolean {
        // With no BEFORE_TIME stored the default 0 lets the first check pass. Example: BEFORE_TIME
        // 100,000 and now 115,000 give 15,000, which is below the default gap of 20,000, so the
        // result is false.
        return System.currentTimeMillis() - Hawk.get(
            "BEFORE_TIME",
            0L
        ) >= Hawk.get("TIME_BETWEEN_ADS", 20000L) && !HawkUtil.isPaid()
    }

    fun fetchAd() {
        if (HawkUtil.isPaid()) return
        val connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // With no active or connecting network nothing is loaded and no fallback is tried.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting) {
            // A fresh Google ad already held stops a reload; a stale one is replaced.
            if (isAdAvailable()) {
                return
            }
            loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    loadTime = Date().time
                }

                override fun onAdFailedToLoad(p0: LoadAdError) {
                    super.onAdFailedToLoad(p0)
                    appOpenAd = null
                    // init always sets idCross, so every failed Google load starts an Eco load.
                    if (idCross != null) {
                        fetchCrossAd()
                    }
                }
            }
            val request: AdRequest = AdRequest.Builder().build()
            AppOpenAd.load(
                application, idAds!!, request,
                loadCallback!!
            )
        }
    }

    fun fetchCrossAd() {
        if (idCross != null) {
            val builder = EcoAppOpenAd.Builder(application)
            builder.adId = idCross!!
            builder.listener = object : EcoAppOpenAdListener() {
                override fun onAdLoaded(ecoAppOpenAd: EcoAppOpenAd) {
                    loadTime = Date().time
                    this@AppOpenManager.ecoAppOpenAd = ecoAppOpenAd
                }

                // Load failure is ignored; ecoAppOpenAd keeps the built instance, and the isLoaded
                // check in showAdIfAvailable decides whether it can show.
                override fun onAdFailToLoad(message: String) {
                }

            }

            builder.buttonHexColor = "#2597F5"
            builder.appNameHexColor = "#FFFFFF"
            builder.skipTextHexColor = "#92CBFA"

            // Assigning before loadAd replaces any earlier Eco ad, whether it was loaded or not.
            ecoAppOpenAd = builder.build()

            ecoAppOpenAd!!.loadAd(application)
        }

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    /**
     * Destroying the tracked activity clears the reference. The next start or resume sets it again.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
        if (activityShowAdsOpen === activity) activityShowAdsOpen = null
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Both start and resume record the activity; onStart below reads it.
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
        // Notifies only when the current activity is none of the listed activity classes and
        // IS_PERMISSION_REQUEST is false. A null currentActivity passes every !is test, so it also
        // notifies.
        if (currentActivity !is IapActivity && currentActivity !is AdActivity && currentActivity !is UninstallActivity && currentActivity !is SplashActivity && !Hawk.get(
                "IS_PERMISSION_REQUEST", false
            ) && currentActivity !is Paywall1Activity && currentActivity !is Paywall2Activity && currentActivity !is Paywall3Activity && currentActivity !is PaywallSplashActivity
        ) {
            appOpenManagerObserver?.onStartApp()
        }
    }

    override fun onStop(owner: LifecycleOwner) {

    }

    /**
     * showAdIfAvailable never calls show itself; it hands the ads to lifecycleStart.
     * lifecycleShowAd and lifecycleStop come from the show callbacks.
     */
    interface AppOpenManagerObserver {
        fun onStartApp()
        fun lifecycleStop()
        fun lifecycleStart(ad: AppOpenAd? = null, ecoAd: EcoAppOpenAd? = null, manager: AppOpenManager)
        fun lifecycleShowAd()
    }

    fun openPaywall() {
        // Called from the Eco ad's onRemoveAllAds; it starts IapActivity from whichever activity
        // is current.
        val intent = Intent(
            currentActivity, IapActivity::class.java
        )
        currentActivity?.startActivity(intent)
    }

    fun registerObserver(adsObserver: AppOpenManagerObserver?) {
        // Only one observer is kept; registering replaces the previous one.
        unregisterObserver()
        appOpenManagerObserver = adsObserver
    }

    fun unregisterObserver() {
        appOpenManagerObserver = null
    }

    fun showAdIfAvailable() {
        // The Google ad takes priority. If it is fresh but canShowAds is false, nothing happens
        // and the Eco ad is not tried.
        if (isAdAvailable()) {
            if (canShowAds()) {
                // Both fields are passed, so ecoAppOpenAd may be non-null here too.
                appOpenManagerObserver?.lifecycleStart(appOpenAd, ecoAppOpenAd, this@AppOpenManager)
                val showCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Dismissal drops the used ad, records BEFORE_TIME to start the gap
                        // canShowAds enforces, and begins loading the next ad.
                        appOpenAd = null
                        appOpenManagerObserver?.lifecycleStop()
                        Hawk.put("BEFORE_TIME", System.currentTimeMillis())
                        fetchAd()
                        Hawk.put("APP_OPEN_ADS_SHOW",false)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        appOpenManagerObserver?.lifecycleStop()
                        // A failed show records no BEFORE_TIME and does not reload, so the next
                        // call falls through to the Eco ad or to fetchAd.
                        appOpenAd = null
                        Hawk.put("APP_OPEN_ADS_SHOW",false)
                    }

                    override fun onAdShowedFullScreenContent() {
                        activityShowAdsOpen = getCurrentActivity()
                        // APP_OPEN_ADS_SHOW is true while an ad is on screen and reset to false on
                        // dismissal or failure.
                        Hawk.put("APP_OPEN_ADS_SHOW",true)
                        appOpenManagerObserver?.lifecycleShowAd()
                    }
                }
                appOpenAd!!.fullScreenContentCallback = showCallback
            }
        } else {
            // Fallback branch, reached when the Google ad is missing or at least four hours old.
            if (ecoAppOpenAd?.isLoaded == true) {
                if (canShowAds()) {
                    appOpenManagerObserver?.lifecycleStart(appOpenAd, ecoAppOpenAd, this@AppOpenManager)
                    ecoAppOpenAd?.fullScreenCallback = object : EcoFullScreenCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            appOpenManagerObserver?.lifecycleStop()
                            Hawk.put("BEFORE_TIME", System.currentTimeMillis())
                            // Eco dismissal keeps ecoAppOpenAd and reloads the Google ad only if
                            // no fresh one is held.
                            if (!isAdAvailable()){
                                fetchAd()
                            }
                            Hawk.put("APP_OPEN_ADS_SHOW",false)
                        }

                        override fun onAdFailedToShowFullScreenContent(error: String) {
                            super.onAdFailedToShowFullScreenContent(error)
                            appOpenManagerObserver?.lifecycleStop()
                            // Only a failed Eco show clears the Eco ad; a later fetchAd failure
                            // builds a new one.
                            ecoAppOpenAd = null
                            Hawk.put("APP_OPEN_ADS_SHOW",false)
                        }

                        override fun onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent()
                            activityShowAdsOpen = getCurrentActivity()
                            Hawk.put("APP_OPEN_ADS_SHOW",true)
                            appOpenManagerObserver?.lifecycleShowAd()
                        }

                        override fun onAdClicked() {
                            super.onAdClicked()
                        }

                        override fun onRemoveAllAds() {
                            super.onRemoveAllAds()
                            // The Eco ad's remove-ads action leads to the purchase screen via
                            // openPaywall.
                            openPaywall()
                        }
                    }
                }
            } else {
                // Neither ad is ready, so a Google load starts, with the Eco fallback on failure,
                // and nothing is shown on this call.
                fetchAd()
            }
        }
    }
}
