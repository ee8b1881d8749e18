/*
 * Handles selecting mode 2: on a real change it resets the flash and applies the mode's look, and
 * it can turn the flash back on afterwards.
 */
package app.main.clicks

import android.os.Handler
import android.view.View
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ui.main.applyMode
import com.obrinex.flashlight.ui.main.toggleFlashlight
import com.obrinex.flashlight.ultil.AppStates
import com.orhanobut.hawk.Hawk

class TabModeTwoLambda(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Re-selecting mode 2 is ignored, so the flash state is kept.
        if (activity.flashMode != 2) {
            activity.flashMode = 2
            activity.flashOn = false
            activity.flashLightUtils.stopBlinking()
            activity.mBinding.viewAlpha.visibility = View.VISIBLE
            activity.applyMode(activity.flashMode)
            // Here the Christmas flag only hides bgBelow; no media player is stopped in this mode.
            if (AppStates.isChristmas) {
                activity.mBinding.bgBelow.visibility = View.GONE
            }
            // With AutoOnWhenSwitch, flashOn is set and toggleFlashlight called from a zero-delay
            // post, after this click returns.
            if (Hawk.get("AutoOnWhenSwitch", false)) {
                Handler().postDelayed({
                    activity.flashOn = true
                    activity.toggleFlashlight()
                }, 0)
            }
        }
    }
}
