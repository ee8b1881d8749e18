package com.obrinex.ads

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import com.obrinex.ads.listapp.ShowInterOfflineCallback
import com.obrinex.ads.offline.EcoOffline
import com.obrinex.ads.offline.EcoOfflineListener
import java.io.File

/**
 * The SDK's globals. The host app sets them once at start (FlashLightApplication); every ad format
 * reads them: the login token kept in sharedPreferences, the offline (house) ad unit, the cache
 * folder. The SDK's callers name some members in other ways too; those names point at them.
 */
object EcoAds {

    /** Ad unit of the offline (house) ad that every format falls back to; empty turns it off. */
    var adId: String = ""
    var adIDPrefix by this::adId

    lateinit var packageManager: PackageManager
    var packageName: String = ""
    var connectivityManager: ConnectivityManager? = null
    var cacheDir: File? = null
    var sharedPreferences: SharedPreferences? = null
    var sharePrefs by this::sharedPreferences
    var autoLoad: Boolean = true
    var isDebug: Boolean = false

    /**
     * Base URL of the ad API. A setting, not an address in the code: the system property
     * "ecoads.base_url" when given, else this machine.
     */
    var baseUrl: String = System.getProperty("ecoads.base_url") ?: "http://127.0.0.1:8080/"

    var cacheLoaded: Boolean = false
    var showingAds: Boolean = false
    var bannerShown: Boolean = false

    /** The bearer token that login stored, or null before the first login. */
    fun getToken(): String? = sharedPreferences?.getString("access_token", null)

    // The JVM name keeps it apart from the getter of the ad unit adId.
    @JvmName("getAdIdToken")
    fun getAdId(): String? = getToken()

    fun isLoggedIn(): Boolean = !getToken().isNullOrEmpty()

    /** The offline ad is a fallback only when its ad unit is set. */
    fun isOfflineAdEnabled(): Boolean = adId.isNotEmpty()

    fun isOfflineEnabled(): Boolean = isOfflineAdEnabled()

    fun isOfflineAllowed(): Boolean = isOfflineAdEnabled()

    /** File in cacheDir that keeps the last offline ad for use without a network. */
    val cacheFileName: String
        get() = if (adId.isEmpty()) "" else "eco_offline_$adId.json"

    fun isWebViewSupported(): Boolean =
        packageManager.hasSystemFeature(PackageManager.FEATURE_WEBVIEW)

    /** Loads the offline ad (from the API, or from the cache file without a network). */
    fun loadOfflineAd(context: Context, listener: EcoOfflineListener) {
        val offline = EcoOffline()
        offline.context = context
        offline.listener = listener
        offline.loadCache()
    }

    fun showInfoDialog(context: Context, listener: EcoOfflineListener) = loadOfflineAd(context, listener)

    /** The "more apps" fallback: loads the offline ad for the interstitial that the callback shows. */
    fun init(context: Context, callback: ShowInterOfflineCallback) = loadOfflineAd(context, callback)

    /** Stores per ad unit whether a loaded ad waits to be shown (true) or was shown (false). */
    fun saveAdState(adId: String, state: Boolean) {
        sharedPreferences?.edit()?.putBoolean(adId, state)?.apply()
    }
}
