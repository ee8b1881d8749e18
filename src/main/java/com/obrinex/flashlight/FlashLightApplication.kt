package com.obrinex.flashlight

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.os.Build
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.installreferrer.api.InstallReferrerClient
import com.obrinex.ads.EcoAds
import com.obrinex.appinstall.AppInstall
import com.obrinex.appinstall.AppInstallStartListener
import com.obrinex.flashlight.base.modules
import com.obrinex.flashlight.service.ServiceHelper
import com.obrinex.flashlight.ultil.ads.appopen.AppOpenManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.orhanobut.hawk.Hawk
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class FlashLightApplication : Application() {

    var initialized = false
    lateinit var appOpenManager: AppOpenManager

    /** Set by Splash once billing shows whether the first-week sale offer exists. */
    var isSaleOfferAvailable = false

    /**
     * Hawk.init(...).build() must run before any Hawk read or write, so it comes before Koin
     * builds its modules.
     */
    override fun onCreate() {
        super.onCreate()
        // Analytics, Crashlytics and Remote Config need the default Firebase app. Without
        // google-services values it starts from the app's own options: no Firebase server answers
        // then, and Remote Config serves its defaults.
        if (FirebaseApp.initializeApp(this) == null) {
            FirebaseApp.initializeApp(
                this,
                FirebaseOptions.Builder()
                    .setApplicationId(packageName)
                    .setApiKey(packageName)
                    .setProjectId(packageName.replace('.', '-'))
                    .build()
            )
        }
        appOpenManager = AppOpenManager(this)
        Hawk.init(this).build()

        val appInstall = AppInstall(this)
        // The install referrer is only queried until it has been posted once
        if (!appInstall.prefs.value.getBoolean("key_install_referrer_posted", false)) {
            val referrerClient = InstallReferrerClient.newBuilder(appInstall.context.applicationContext).build()
            referrerClient.startConnection(AppInstallStartListener(referrerClient, appInstall))
            // The client is kept on appInstall so it stays reachable after the connection is
            // started.
            appInstall.referrerClient = referrerClient
        }
        // The EcoAds fields are set before startKoin, so they are already in place when the Koin
        // modules load.
        EcoAds.adIDPrefix = "10"
        EcoAds.packageManager = packageManager
        EcoAds.packageName = packageName
        EcoAds.connectivityManager = applicationContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        EcoAds.cacheDir = cacheDir
        EcoAds.sharePrefs = getSharedPreferences("EcoCrossSDK", MODE_PRIVATE)
        EcoAds.autoLoad = false
        startKoin {
            androidContext(this@FlashLightApplication)
            modules(modules)
        }
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).apply {
            // Notification channels exist only from API 26, so older devices skip this.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The notification bar's channel: IMPORTANCE_LOW shows it in the shade without a
                // sound. Re-creating an existing channel does not change the importance the user
                // has set.
                createNotificationChannel(
                    NotificationChannel(
                        ServiceHelper.NOTIFICATION_CHANNEL_ID,
                        ServiceHelper.NOTIFICATION_CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_LOW
                    )
                )
            }
        }
    }

    /**
     * Runs only where the process is emulated (never on a device): the next start in the same
     * process has to find Koin stopped, no Firebase app of this one left and this app-open manager
     * no longer observing.
     */
    override fun onTerminate() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(appOpenManager)
        stopKoin()
        FirebaseApp.getInstance().delete()
        super.onTerminate()
    }

    companion object
}
