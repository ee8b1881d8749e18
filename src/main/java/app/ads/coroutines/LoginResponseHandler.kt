/*
 * Loads the app list with a login response's ad ID, or on null sets canLoad and reports an error.
 */
package app.ads.coroutines

import com.obrinex.ads.listapplite.EcoListNorreTixAds
import com.obrinex.ads.model.response.LoginResponse

suspend inline fun LoginResponseHandler(ads: EcoListNorreTixAds, response: LoginResponse?) {
    if (response != null) {
        ads.loadListApps(response.adId, false)
    } else {
        ads.canLoad = true
        ads.notifyError("Login response null")
    }
}
