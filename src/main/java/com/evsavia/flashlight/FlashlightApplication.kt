/*
 * Sets up the app process: on creation it initializes local key-value storage (Hawk), attribution,
 * analytics, ad SDKs, remote config, the flashlight controller and widget handles, then registers
 * itself for lifecycle callbacks. Remote config flows from initAppServices through
 * fetchRemoteConfig and handleConfigTask into storeRemoteValues, which copies selected values into
 * Hawk for the rest of the app. Hawk must be initialized before any Hawk.put or Hawk.get, and
 * remoteConfig must be assigned before any fetch or store call. Lifecycle stop and start events
 * flip inBackground and post bus events that other components can observe.
 */
package com.evsavia.flashlight

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.exifinterface.media.ExifInterfaceUtils
import app.analytics.core.tracking.AnalyticsTracker
import app.common.core.network.NetworkUtils
import app.common.core.utils.PurchaseUtils
import app.cross.core.api.ApiClient
import app.cross.core.callbacks.LoginCallback
import app.cross.core.utils.TokenUtils
import app.flashlight.core.Constants
import app.flashlight.core.RemoteConfigActivateListener
import app.flashlight.core.RemoteConfigCompleteListener
import app.flashlight.core.RemoteConfigFetchListener
import app.flashlight.core.StartupRunnable
import app.flashlight.core.events.InBackgroundChanged
import app.flashlight.core.events.MovedToForeground
import app.flashlight.core.utils.FlashlightController
import com.appsflyer.AppsFlyerLib
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.obrinex.flashlight.R
import com.facebook.FacebookSdk
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.tasks.Task
import com.evsavia.flashlight.view.WidgetFlash
import com.evsavia.flashlight.utils.ads.app_open.AppOpenManager
import com.orhanobut.hawk.Hawk
import j.b.k.l_2
import j.s.a0
import j.s.b0
import j.s.n_2
import j.s.r_2
import j.v.b
import java.util.ArrayList
import k.j.d.y.j_2
import k.j.d.y.k_2
import k.j.e.s_2
import u.a.a.c

/**
 * Main Application.
 */
open class FlashlightApplication : b(), Application.ActivityLifecycleCallbacks, r_2 {

    companion object {
        @JvmField
        var startTime = 0L
        @JvmField
        var adsEnabled = false
        @JvmField
        var debugMode = false
        @JvmField
        var premiumUser = false
        @JvmField
        var consentGiven = false
        @JvmField
        var rewardEnabled = false
    }

    /**
     * Starts false, so the first ON_START does not count as a return from the background.
     */
    var inBackground = false
    var isLoaded: Boolean = false
    lateinit var appWidgetManager: AppWidgetManager
    lateinit var widgetComponent: ComponentName
    lateinit var appOpenManager: AppOpenManager
    /**
     * Assigned only in initAppServices, so fetchRemoteConfig and storeRemoteValues throw
     * UninitializedPropertyAccessException if called before it.
     */
    lateinit var remoteConfig: j_2

    private fun initAudienceNetwork() {
        AudienceNetworkAds.initialize(this)
    }

    fun initAppServices() {
        remoteConfig = j_2.c()
        val configSettings = k_2.b().b(10).a()
        remoteConfig.f(configSettings)
        remoteConfig.g(R.xml.cross_default_value)
        // The fetch callbacks write to Hawk, which onCreate has already initialized before calling
        // this method, so they can run before the Hawk.init below.
        fetchRemoteConfig()
        Hawk.init(this).build()
        val cachedToken = TokenUtils.getToken()
        // Logs in only when no token is cached; LoginCallback handles the response, and an
        // existing token is reused without a network call.
        if (cachedToken.isEmpty()) {
            ApiClient.getService(null)!!.login(s_2().apply {
                e(
                    "email",
                    ExifInterfaceUtils.u("1111111111000111110010110111111100111110011101111111000011110000111000010111111110011111100111100111110100110010111011011000000110010111000111101111110110111011111100010110100111011001100101010111011101101101110")
                )
                e(
                    "password",
                    ExifInterfaceUtils.u("1111111111000111110010011001111101000110110011001101100100110011110010011110010110101110100001101110110101011011011001110110100011001111001101110111111000101100110110010")
                )
            }).C(LoginCallback())
        }
    }

    /**
     * Runs from both the success and failure paths of the config fetch, so these three Hawk keys
     * are written on either path, holding whatever remoteConfig returns at that moment.
     */
    fun storeRemoteValues() {
        Hawk.put("COUNTRY_TEST", remoteConfig.e("country_test_turn_off_flash"))
        Hawk.put("MAIN_TEST_ADS", remoteConfig.e("Main_banner_ads"))
        Hawk.put("SPLASH_TEST_ADS", remoteConfig.e("Splash_test_ads"))
        Log.e("HAI","createAndPostFirebaseEvent: " + remoteConfig.d("TIME_BETWEEN_ADS"));
    }

    fun fetchRemoteConfig() {
        // The fetch result is routed to handleConfigTask, and RemoteConfigFetchListener is
        // attached to the same task.
        remoteConfig.b().c { handleConfigTask(it) }
            .a(RemoteConfigFetchListener(this))
    }

    /**
     * Handles the result of the remote config fetch task
     * @param task
     */
    private fun handleConfigTask(task: Task<*>) {
        // If task.q() is true, a() is called on remoteConfig and its callbacks call
        // storeRemoteValues; otherwise storeRemoteValues is called right away with the values
        // remoteConfig already holds.
        if (task.q()) {
            remoteConfig.a()
                .c { onFetchComplete(it) }
                .a { storeRemoteValues() }
                .e(RemoteConfigActivateListener(this))
        } else {
            // Failed to fetch remote config
            storeRemoteValues()
        }
    }

    /**
     * Called when the follow-up remote config task completes
     * @param task
     */
    private fun onFetchComplete(task: Task<*>) {
        // Attaches a further listener to the follow-up task and stores the remote values again
        // once it reports back.
        task.c(RemoteConfigCompleteListener(this)).a { storeRemoteValues() }
    }

    fun startAppsFlyer() {
        // The launch result is only logged; neither an error nor success changes startup.
        AppsFlyerLib.getInstance()
            .start(applicationContext, "YOUR_APPSFLYER_DEV_KEY",
                object : AppsFlyerRequestListener {
                    override fun onError(errorCode: Int, description: String) {
                        Log.e("TAN", "Launch failed to be sent:\n"
                            + "Error code: " + errorCode + "\n"
                            + "Error description: "
                            + description)
                    }

                    override fun onSuccess() {
                        Log.e("TAN", "Launch sent successfully, got 200 response code from server")
                    }
                })
    }

    /**
     * Copies Constants.PERMISSIONS into a mutable list and passes an empty list that
     * checkPermissions receives to fill with permissions needing a warning.
     */
    open fun requestPermissions() {
        val permissions: ArrayList<String> =
            ArrayList(listOf(*Constants.PERMISSIONS))
        val permissionsNeedWarning: ArrayList<String> =
            ArrayList()
        PurchaseUtils.checkPermissions(applicationContext, permissions, permissionsNeedWarning)
    }

    fun initAppOpenAd() {
        appOpenManager = AppOpenManager(this)
        // The manager is always created, so appOpenManager is initialized even for premium users;
        // only the ad fetch is skipped.
        if (!NetworkUtils.getInstance(this).isPremium())
            appOpenManager.fetchAd()
    }

    override fun onCreate() {
        l_2.u(true)
        super.onCreate()
        j.v.a.e(this)
        // Hawk must be ready before the launch counter below and before the lifecycle handlers
        // read STAY_ON.
        Hawk.init(this)
            .build()
        startAppsFlyer()
        val backgroundThread = Thread(StartupRunnable.INSTANCE)
        backgroundThread.start()
        // Only on KitKat is a failing init caught and retried once after 350 ms on a Handler tied
        // to this thread's looper; retryInitAds has no try block, so a second failure is thrown.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            try {
                FlashlightController.init(this)
            } catch (e: java.lang.Exception) {
                // retry initialization after 350 ms
                val retry: Handler = Handler()
                retry.postDelayed({ retryInitAds() }, 350)
            }
        } else {
            FlashlightController.init(this)
        }
        appWidgetManager = AppWidgetManager.getInstance(this)
        widgetComponent = ComponentName(this, WidgetFlash::class.java)
        AnalyticsTracker.init(this)
        // Audience Network is initialized on its own thread, and only when ads are enabled.
        if (PurchaseUtils.isAdsEnabled(this)) {
            val initAudienceThread = Thread { initAudienceNetwork() }
            initAudienceThread.start()
        }
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id))
        FacebookSdk.sdkInitialize(applicationContext)
        requestPermissions()
        AnalyticsTracker.setEnabled(true)
        AnalyticsTracker.start()
        registerActivityLifecycleCallbacks(this)
        b0.c().lifecycle.a(this)
        AppsFlyerAdRevenue.initialize(AppsFlyerAdRevenue.Builder(this).build())
        initAppServices()
        // Launch counter: the default 0 makes the first launch store 1, and each process start
        // adds one.
        Hawk.put("OPEN_APP_N_TH", Hawk.get("OPEN_APP_N_TH", 0).plus(1))
        // Consent is initialized before initAppOpenAd starts fetching an ad.
        initAdConsent()
        initAppOpenAd()
    }

    private fun retryInitAds() {
        FlashlightController.init(applicationContext)
    }

    /**
     * Runs on the ON_STOP event named in its annotation.
     */
    @a0(n_2.a.ON_STOP)
    open fun onMoveToBackground() {
        inBackground = true
        // STAY_ON defaults to true, so no InBackgroundChanged event is posted until false has been
        // stored under that key.
        if (!Hawk.get("STAY_ON", true)) {
            c.b().f(InBackgroundChanged(inBackground))
        }
    }

    @a0(n_2.a.ON_START)
    open fun onMoveToForeground() {
        // The old flag is checked before the reset below, so MovedToForeground is posted only
        // after a preceding ON_STOP.
        if (inBackground) {
            c.b().f(MovedToForeground())
        }
        inBackground = false
        if (!Hawk.get("STAY_ON", true)) {
            c.b().f(InBackgroundChanged(inBackground))
        }
    }

    fun initAdConsent() {
        PurchaseUtils.initConsent(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        val activityName = activity.javaClass.name
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPreDestroyed(activity: Activity) {}
}
