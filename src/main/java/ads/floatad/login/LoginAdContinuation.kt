/*
 * After login, requests ads with the response's token and login disallowed, or reports a load
 * failure when the response is null.
 */
package ads.floatad.login

import com.obrinex.ads.floatad.model.EcoFloatAd
import com.obrinex.ads.model.response.LoginResponse

internal suspend fun EcoFloatAd.loginAdContinuation(autoShow: Boolean, loginResponse: LoginResponse?) {
    if (loginResponse != null) {
        requestAds(loginResponse.token, allowLogin = false, autoShow = autoShow)
    } else {
        onAdOnlineFailedToLoad("Login response null")
    }
}
