package com.obrinex.ads.listapplite

import android.content.Context

import com.bumptech.glide.Glide
import com.obrinex.ads.EcoAds
import com.obrinex.ads.api.ApiManager
import com.obrinex.ads.model.ListNorreTixAd
import com.obrinex.ads.utils.login

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EcoListNorreTixAds {

    var listener: EcoListNorreTixListener? = null
    var context: Context? = null
    var adId = ""
    var limit = 10
    var language = ""
    var region = ""
    private var hasError = true

    /**
     * A true isRetry allows one new login after a 401. The retry passes false, so a second 401
     * ends in "Login failure".
     */
    private suspend fun loadListApps(token: String, isRetry: Boolean) {
        try {
            // The flag is keyed by adId and is false when preferences are not set up.
            val isDaily =
                EcoAds.sharedPreferences?.getBoolean(adId, false) ?: false
            val api = ApiManager.getApiInterface(adId, isDaily)
            val job = api.getListNorreTix("Bearer $token", adId, language, region, limit)
            val code = job.code()
            when {
                code == 200 -> {
                    hasError = true
                    withContext(Dispatchers.Main) {
                        val data = job.body()
                        // A null body or a missing listener falls through to the "Response null"
                        // report below.
                        if (data != null) {
                            EcoAds.saveAdState(adId, true)
                            val context = this@EcoListNorreTixAds.context
                            if (context != null) {
                                // Warm the image cache for every app icon
                                for (ad in data) {
                                    // submit() with no target only fills Glide's cache. The
                                    // application context keeps the load alive after an activity
                                    // closes.
                                    Glide.with(context.applicationContext)
                                        .load(ad.iconUrl).submit()
                                }
                            }
                            listener?.let {
                                it.onAdLoaded(ListNorreTixAd(adId, data, it))
                                return@withContext
                            }
                        }
                        notifyError("Response null")
                    }
                }
                code == 401 -> {
                    hasError = true
                    if (isRetry) {
                        // After a 401, any error from the retried call reaches the listener
                        // through the nested loadListApps call.
                        login { newToken -> loadListApps(newToken, false) }
                    } else {
                        notifyError("Login failure")
                    }
                    return
                }
                else -> {
                    hasError = true
                    notifyError("Error code: $code, ${job.errorBody()?.string() ?: ""}")
                }
            }
        } catch (t: Throwable) {
            hasError = true
            notifyError(t.message ?: "")
        }
    }

    /**
     * Listener callbacks always run on the main thread. Without a listener this does nothing.
     */
    private suspend fun notifyError(mes: String) {
        return withContext(Dispatchers.Main) { listener?.onError(mes) }
    }

    data class Builder(val context: Context) {
        var listener: EcoListNorreTixListener? = null
        var limit = 10
        var label = ""

        val titles: List<String> by lazy { mutableListOf<String>() }
        val tags: List<String> by lazy { mutableListOf<String>() }
    }
}
