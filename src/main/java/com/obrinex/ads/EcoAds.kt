package com.obrinex.ads

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import com.obrinex.ads.offline.EcoOffline
import com.obrinex.ads.offline.EcoOfflineListener
import java.io.File

/**
 * The SDK's globals. The host app sets them once at start (FlashLightApplication); every ad format
 * reads them: the login token kept in sharePrefs, the offline (house) ad unit, the cache folder.
 */
object EcoAds {

    /** Ad unit of the offline (house) ad that every format falls back to; empty turns it off. */
    var adIDPrefix: String = ""

    lateinit var packageManager: PackageManager
    var packageName: String = ""
    var connectivityManager: ConnectivityManager? = null
    var cacheDir: File? = null
    var sharePrefs: SharedPreferences? = null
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
    fun getToken(): String? = sharePrefs?.getString("access_token", null)

    fun isLoggedIn(): Boolean = !getToken().isNullOrEmpty()

    /** The offline ad is a fallback only when its ad unit is set. */
    fun isOfflineAdEnabled(): Boolean = adIDPrefix.isNotEmpty()

    /** File in cacheDir that keeps the last offline ad for use without a network. */
    val cacheFileName: String
        get() = if (adIDPrefix.isEmpty()) "" else "eco_offline_$adIDPrefix.json"

    fun isWebViewSupported(): Boolean =
        packageManager.hasSystemFeature(PackageManager.FEATURE_WEBVIEW)

    /** Loads the offline ad (from the API, or from the cache file without a network). */
    fun loadOfflineAd(context: Context, listener: EcoOfflineListener) {
        val offline = EcoOffline()
        offline.context = context
        offline.listener = listener
        offline.loadCache()
    }

    /** Stores per ad unit whether a loaded ad waits to be shown (true) or was shown (false). */
    fun saveAdState(adId: String, state: Boolean) {
        sharePrefs?.edit()?.putBoolean(adId, state)?.apply()
    }
}
