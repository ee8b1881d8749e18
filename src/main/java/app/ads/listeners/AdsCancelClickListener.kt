package app.ads.listeners

import android.view.View
import com.obrinex.ads.dialogs.DialogInfoAds
import com.obrinex.flashlight.flash_alert.demo_call.DemoCallActivity
import com.obrinex.flashlight.paywall.paywall_onboarding.PayWallOnboardingChristmasActivity

/**
 * Action 0 is the in-house ads info dialog's "remove all ads" (report, then dismiss), action 1 the
 * demo call's cancel (tracked, then back), any other action the Christmas paywall's close: the
 * interstitial when it may show and one is loaded, otherwise back. All kinds are kept.
 */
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
