package ads

import android.view.ViewGroup
import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerAd
import com.obrinex.ads.model.response.LoginResponse
import kotlin.coroutines.Continuation

suspend fun EcoCollapsibleBannerAd.loadWithLogin(parent: ViewGroup, loginResponse: LoginResponse?) {
    // A null response does not request an ad.
    if (loginResponse != null) {
        requestAd(loginResponse.token, parent, false)
    } else {
        // loading is set before the failure callback runs.
        this.loading = true
        this.onAdOnlineFailedToLoad("Login response null")
    }
}

/**
 * The collapsible banner's step after a login: the ad is requested with the new token (see
 * loadWithLogin). The third argument is the caller's continuation slot; the banner passes null.
 */
class LoginLoadContinuation(
    private val banner: EcoCollapsibleBannerAd,
    private val parent: ViewGroup,
    completion: Continuation<Unit>?
) : suspend (LoginResponse?) -> Unit {
    override suspend fun invoke(loginResponse: LoginResponse?) = banner.loadWithLogin(parent, loginResponse)
}
