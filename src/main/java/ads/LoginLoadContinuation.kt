package ads

import android.view.ViewGroup
import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerAd
import com.obrinex.ads.model.response.LoginResponse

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
