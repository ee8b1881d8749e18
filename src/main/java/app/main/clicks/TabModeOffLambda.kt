/*
 * Handles selecting mode 0: on a real change it resets the flash, applies the mode's look, hides
 * bgBelow, may stop playing media and may post a deferred action.
 */
package app.main.clicks

import android.os.Handler
import android.view.View
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ui.main.applyMode
import com.obrinex.flashlight.ultil.AppStates
import com.orhanobut.hawk.Hawk
import tasks.DeferredActionRunnable

class TabModeOffLambda(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Tapping the tab that is already selected does nothing, so no state is reset.
        if (activity.flashMode != 0) {
            // Mode, on-flag and blinking are all reset before applyMode runs, so it sees mode 0
            // with the flash off.
            activity.flashMode = 0
            activity.flashOn = false
            activity.flashLightUtils.stopBlinking()
            activity.mBinding.viewAlpha.visibility = View.VISIBLE
            activity.applyMode(activity.flashMode)
            activity.mBinding.bgBelow.visibility = View.GONE
            if (AppStates.isChristmas) {
                activity.mediaPlayer?.let {
                    if (it.isPlaying) {
                        activity.stopMediaPlayer()
                    }
                }
            }
            // With AutoOnWhenSwitch set, a DeferredActionRunnable built with 2 is posted with zero
            // delay, so it runs after this click returns.
            if (Hawk.get("AutoOnWhenSwitch", false)) {
                Handler().postDelayed(
                    DeferredActionRunnable(
                        activity,
                        2
                    ), 0
                )
            }
        }
    }
}
