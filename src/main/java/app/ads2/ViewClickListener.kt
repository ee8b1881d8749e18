/*
 * Routes a click to one of three screen-specific actions chosen by clickType, casting the held
 * activity to the type that action needs.
 */
package app.ads2

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.obrinex.ads.appopen.EcoAppOpenAdActivity
import com.obrinex.ads.appopen.ShowBottomSheetInfoCallback
import com.obrinex.ads.dialogs.BottomSheetInfoAds
import com.obrinex.flashlight.flash_alert.demo_call.DemoCallActivity
import com.obrinex.flashlight.paywall.paywall_onboarding.PayWallOnboardingChristmasActivity
import com.obrinex.flashlight.paywall.paywall_onboarding.showProductLayout

class ViewClickListener(
    private val activity: AppCompatActivity,
    private val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // clickType 0 needs an EcoAppOpenAdActivity, 1 needs a DemoCallActivity, and any other
        // value needs a PayWallOnboardingChristmasActivity. If the activity does not match, the
        // cast throws ClassCastException.
        when (clickType) {
            0 -> {
                val activityAppOpen = activity as EcoAppOpenAdActivity
                val bottomSheetInfoAds = BottomSheetInfoAds()
                // The callback is bound to the same activity whose fragment manager hosts the
                // sheet.
                bottomSheetInfoAds.callback = ShowBottomSheetInfoCallback(activityAppOpen)
                bottomSheetInfoAds.show(
                    activityAppOpen.supportFragmentManager,
                    bottomSheetInfoAds.getTag()
                )
            }
            1 -> {
                val activityDemoCall = activity as DemoCallActivity
                // The turn-off event is tracked before the demo call screen is left.
                activityDemoCall.tracking("IncomingCallDemoScr_TurnOff_Clicked")
                activityDemoCall.onBackPressed()
            }
            else -> {
                val payWallOnboarding = activity as PayWallOnboardingChristmasActivity
                payWallOnboarding.showProductLayout()
            }
        }
    }

}
