/*
 * Given a login response, fetches an ad with its token; given null, marks loading as started and
 * reports an error.
 */
package app.ads.login

import com.obrinex.ads.model.response.LoginResponse
import com.obrinex.ads.offline.EcoOfflineAd

suspend fun EcoOfflineAd.offlineLogin(loginData: LoginResponse?, forceUpdate: Boolean) {
    if (loginData != null) {
        fetchAd(loginData.token, false, forceUpdate)
    } else {
        loadStarted = true
        notifyError("Login response null")
    }
}
