/*
 * Turns a retrofit ad response into an OfflineAd: with a body it queues the banner and icon images
 * for download and reports the ad, otherwise it reports an error.
 */
package com.obrinex.ads.offline

import android.util.Log
import com.obrinex.ads.model.response.App
import retrofit2.Response

class ApplyResponseCoroutine(
    private val response: Response<App>,
    private val ad: EcoOfflineAd
) {

    suspend fun run() {
        response.body()?.also {
            Log.i("NOVA", "loadAds: $it")
            val offlineAd = OfflineAd(it, ad.listener)
            val app = offlineAd.app
            ad.loadImage(app.appBanner)
            ad.loadImage(app.iconUrl)
            ad.listener?.onAdLoaded(offlineAd)
        } ?: ad.notifyError("Response null")
    }
}
