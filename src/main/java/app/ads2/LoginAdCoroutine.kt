/*
 * Acts as a suspend callback for a login result: a non-null response's token is used to request
 * app-open ads with the flag false, and a null response reports a load failure.
 */
package app.ads2

import android.content.Context
import com.obrinex.ads.appopen.EcoAppOpenAd
import com.obrinex.ads.model.response.LoginResponse

class LoginAdCoroutine(private val ad: EcoAppOpenAd, private val context: Context) :
    suspend (LoginResponse?) -> Unit {
    override suspend fun invoke(response: LoginResponse?) {
        if (response != null) {
            val token: String = response.token
            ad.requestAppAds(context, token, false)
        } else {
            ad.onAdOnlineFailedToLoad("Login response null")
        }
    }

}
