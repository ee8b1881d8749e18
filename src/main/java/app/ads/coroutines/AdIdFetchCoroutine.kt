/*
 * Loads the app list with a stored ad ID when one exists; otherwise it logs in and passes the
 * response to LoginResponseHandler.
 */
package app.ads.coroutines

import com.obrinex.ads.EcoAds
import com.obrinex.ads.listapplite.EcoListNorreTixAds
import com.obrinex.ads.utils.login

internal suspend inline fun AdIdFetchCoroutine(ads: EcoListNorreTixAds) {
    when (val existingAdId = EcoAds.getAdId()) {
        // A null or empty ad ID both count as missing.
        null, "" -> {
            login { response ->
                LoginResponseHandler(ads, response)
            }
        }
        else -> {
            ads.loadListApps(existingAdId, true)
        }
    }
}
