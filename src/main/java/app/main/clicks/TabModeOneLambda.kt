/*
 * Handles selecting mode 1: on a real change it resets the flash, applies the mode's look, may
 * stop playing media, and can turn the flash back on afterwards.
 */
package app.main.clicks

import android.os.Handler
import android.view.View
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ui.main.applyMode
import com.obrinex.flashlight.ui.main.toggleFlashlight
import com.obrinex.flashlight.ultil.AppStates
import com.orhanobut.hawk.Hawk

class TabModeOneLambda(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Re-selecting mode 1 is ignored, so the flash is not reset.
        if (activity.flashMode != 1) {
            activity.flashMode = 1
            // flashOn and blinking are cleared before applyMode, so the mode starts from the off
            // state.
            activity.flashOn = false
            activity.flashLightUtils.stopBlinking()
            activity.mBinding.viewAlpha.visibility = View.VISIBLE
            activity.applyMode(activity.flashMode)
            if (AppStates.isChristmas) {
                activity.mediaPlayer?.let {
                    if (it.isPlaying) {
                        activity.stopMediaPlayer()
                    }
                }
            }
            // When AutoOnWhenSwitch is true, the posted block sets flashOn and calls
            // toggleFlashlight; the zero delay still queues it until this click finishes.
            if (Hawk.get("AutoOnWhenSwitch", false)) {
                Handler().postDelayed({
                    activity.flashOn = true
                    activity.toggleFlashlight()
                }, 0)
            }
        }
    }
}
