/*
 * Suspends until the listener, if one is set, has been told on the main thread that the ad id is
 * empty.
 */
package app.tasks7

import com.obrinex.ads.listapp.EcoListAppAds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun adsLoadCoroutine(ads: EcoListAppAds) {
    withContext(Dispatchers.Main) {
        if (ads.listener != null) {
            ads.listener!!.onError("adId is empty")
        }
    }
}
