/*
 * Requests app-open ads with the stored token and the flag true. When there is no token, it logs
 * in first, and LoginAdCoroutine then makes the request with the flag false.
 */
package app.ads2

import android.content.Context
import com.obrinex.ads.EcoAds
import com.obrinex.ads.appopen.EcoAppOpenAd
import com.obrinex.ads.utils.login

class ShowAdCoroutine(private val ad: EcoAppOpenAd, private val context: Context) {
    suspend operator fun invoke() {
        val token: String? = EcoAds.getToken()
        if (token.isNullOrEmpty()) {

            // No token yet: log in first
            login(LoginAdCoroutine(ad, context))

        } else {

            ad.requestAppAds(context, token, true)
        }

    }
}
