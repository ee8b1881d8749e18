/*
 * Starts loading the list-app ads with a token. A saved token is used directly. Otherwise a login
 * supplies one. A null login response is reported to the ads listener as an error on the main
 * thread.
 */
package app.tasks7

import android.content.Context
import com.obrinex.ads.EcoAds
import com.obrinex.ads.listapp.EcoListAppAds
import com.obrinex.ads.utils.login
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun adsInitCoroutine(ads: EcoListAppAds, context: Context) {
    val appAppToken = EcoAds.getToken()
    if (appAppToken.isNullOrEmpty()) {
        login {
            if (it != null) {
                val token = it.token
                ads.loadAds(context, token, false)
            }
            else {
                CoroutineScope(Dispatchers.Main).launch {
                    ads.listener?.onError("Login response null")
                }
            }
        }
    }
    else {
        // The third argument is true only when the token was already saved, and false after a
        // fresh login.
        ads.loadAds(context, appAppToken, true)
    }
}
