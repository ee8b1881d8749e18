package app.ads.listeners

import android.view.View
import com.obrinex.ads.dialogs.DialogInfoAds
import com.obrinex.flashlight.flash_alert.demo_call.DemoCallActivity
import com.obrinex.flashlight.paywall.paywall_onboarding.PayWallOnboardingChristmasActivity

class AdsCancelClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> (target as DialogInfoAds).run {
                callback?.onRemoveAllAdsClicked()
                dismiss()
            }
            1 -> {
                val activity = target as DemoCallActivity
                activity.tracking("IncomingCallDemoScr_Cancel_Clicked")
                activity.onBackPressed()
            }
            else -> {
                val activity = target as PayWallOnboardingChristmasActivity
                activity.isCloseClicked = true
                if (activity.interstitialAdsManager.canShowInterstitial()
                    && (activity.interstitialAdsManager.isLoaded
                            || activity.interstitialAdsManager.isEcoInterstitialLoaded)
                ) {
                    activity.interstitialAdsManager.showInterstitial()
                } else {
                    activity.onBackPressed()
                }
            }
        }
    }
}
