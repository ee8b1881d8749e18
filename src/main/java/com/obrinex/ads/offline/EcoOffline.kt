/*
 * Loads an offline ad by wrapping the caller's listener so results also update the shared EcoAds
 * flags, then choosing a network load, a cached-file load or an error.
 */
package com.obrinex.ads.offline

import android.content.Context
import com.obrinex.ads.EcoAds
import com.obrinex.ads.utils.AdsUtil
import java.io.File

class EcoOffline {
    var listener: EcoOfflineListener? = null
    var context: Context? = null

    data class Builder(val context: Context)

    /**
     * With no context set, the listener receives "Context is null".
     */
    fun loadCache() {
        context?.let {
            val builder = EcoOfflineAd.Builder(it)
            // The caller is told first; then cacheLoaded follows the outcome, and a success also
            // clears showingAds.
            builder.listener = object : EcoAdOfflineListener() {
                override fun onError(error: String) {
                    listener?.onError(error)
                    EcoAds.cacheLoaded = false
                }

                override fun onAdLoaded(offlineAd: OfflineAd) {
                    super.onAdLoaded(offlineAd)
                    listener?.onAdLoaded(offlineAd)
                    EcoAds.cacheLoaded = true
                    EcoAds.showingAds = false
                }
            }
            val offlineAd = EcoOfflineAd()
            offlineAd.context = it
            offlineAd.listener = builder.listener
            if (AdsUtil.isNetworkAvailable()) {
                offlineAd.loadAds(true)
            } else if (EcoAds.cacheFileName.isNotEmpty() && File(EcoAds.cacheDir, EcoAds.cacheFileName).exists()) {
                offlineAd.loadAds(false)
            } else {
                listener?.onError("No ads cache")
            }
        } ?: listener?.onError("Context is null")
    }
}
