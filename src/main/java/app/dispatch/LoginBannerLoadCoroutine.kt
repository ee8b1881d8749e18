package app.dispatch

import android.view.ViewGroup
import com.obrinex.ads.banner.EcoBannerAdView
import com.obrinex.ads.model.response.LoginResponse

suspend fun LoginBannerLoadCoroutine(banner: EcoBannerAdView, adContainer: ViewGroup, loginResponse: LoginResponse?) {
    // Without a login response there is no token: the banner is free to load again and fails.
    if (loginResponse != null) {
        banner.loadBanner(loginResponse.token, adContainer, false)
        return
    }
    banner.loginFailed = true
    banner.notifyLoadFailed("Login response null")
}
