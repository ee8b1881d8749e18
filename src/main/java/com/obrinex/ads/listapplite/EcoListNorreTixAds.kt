/*
 * Fetches a labelled list of app ads, filtered by titles and tags and capped at limit, and hands
 * it to the listener on the main thread. loadListApps turns the HTTP status into success, a
 * re-login or an error, and every outcome sets canLoad back to true. Success also saves the
 * label's ad state as true and preloads each icon into Glide's cache.
 */
package com.obrinex.ads.listapplite

import android.content.Context

import com.bumptech.glide.Glide
import com.obrinex.ads.EcoAds
import com.obrinex.ads.api.ApiManager
import com.obrinex.ads.model.ListNorreTixAd
import com.obrinex.ads.utils.login
import app.ads.coroutines.AdIdFetchCoroutine
import app.ads.coroutines.EmptyAdIdLoader
import app.ads.coroutines.LoginResponseHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EcoListNorreTixAds {

    var listener: EcoListNorreTixListener? = null
    var context: Context? = null
    var label = ""
    /**
     * Maximum number of apps, passed as the last argument of getListNorreTix.
     */
    var limit = 10
    var joinedTitles = ""
    var joinedTags = ""
    /**
     * loadListApps sets this back to true on every result, including errors and throws.
     */
    var canLoad = true

    /**
     * Loads the list with the stored token, logging in first when there is none; an empty label
     * fails without a request.
     */
    suspend fun loadAds() {
        if (label.isEmpty()) EmptyAdIdLoader(this) else AdIdFetchCoroutine(this)
    }

    /**
     * On a 401, an isRetry of true starts a login whose response goes to LoginResponseHandler, and
     * false reports "Login failure". Any Throwable is reported with its message, or an empty
     * string if it has none.
     */
    suspend fun loadListApps(token: String, isRetry: Boolean) {
        try {
            val api = ApiManager.apiInterface
            val job = api.getListNorreTix("Bearer $token", label, joinedTitles, joinedTags, limit)
            val code = job.code()
            when {
                code == 200 -> {
                    canLoad = true
                    withContext(Dispatchers.Main) {
                        val data = job.body()
                        if (data != null) {
                            EcoAds.saveAdState(label, true)
                            val context = this@EcoListNorreTixAds.context
                            if (context != null) {
                                // Warm the image cache for every app icon
                                for (ad in data) {
                                    // preload() only fills Glide's cache. The
                                    // application context keeps the load alive after an activity
                                    // closes.
                                    Glide.with(context.applicationContext)
                                        .load(ad.iconUrl).preload()
                                }
                            }
                            listener?.let {
                                // The labelled return skips the "Response null" error below.
                                it.onAdLoaded(ListNorreTixAd(label, data, it))
                                return@withContext
                            }
                        }
                        // Reached when the body is null or no listener is set; in the latter case
                        // onError also goes nowhere.
                        notifyError("Response null")
                    }
                }
                code == 401 -> {
                    canLoad = true
                    if (isRetry) {
                        login { LoginResponseHandler(this@EcoListNorreTixAds, it) }
                    } else {
                        notifyError("Login failure")
                    }
                    return
                }
                else -> {
                    canLoad = true
                    // For example, a 500 with error body "oops" reports "Error code: 500, oops".
                    notifyError("Error code: $code, ${job.errorBody()?.string() ?: ""}")
                }
            }
        } catch (t: Throwable) {
            canLoad = true
            notifyError(t.message ?: "")
        }
    }

    suspend fun notifyError(mes: String) {
        return withContext(Dispatchers.Main) { listener?.onError(mes) }
    }

    /**
     * Equality and hashCode use only context, the sole constructor property; titles and tags are
     * created on first access.
     */
    data class Builder(val context: Context) {
        var listener: EcoListNorreTixListener? = null
        var limit = 10
        var label = ""

        val titles: MutableList<String> by lazy { mutableListOf<String>() }
        val tags: MutableList<String> by lazy { mutableListOf<String>() }
    }
}
