/*
 * Continues rewarded-ad loading after login: a response supplies the token used to fetch the ad,
 * and a null response is reported as a load failure.
 */
package app.reward

import android.content.Context

import com.obrinex.ads.model.response.LoginResponse
import com.obrinex.ads.reward.EcoRewardedAds

class LoginRewardCoroutine(
    private val ads: EcoRewardedAds,
    private val context: Context,
    private val adId: String
) {
    suspend operator fun invoke(it: LoginResponse?) {
        if (it != null) ads.fetchRewardAd(context, adId, it.token, false)
        else ads.reportLoadFailure("Login response null")
    }
}
