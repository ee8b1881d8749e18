/*
 * Flips the sound flag stored in Hawk under STATE_SOUND, logs an event for the new value and
 * refreshes the mode colors.
 */
package app.main.clicks

import android.view.View
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ui.main.applyModeColors
import com.obrinex.flashlight.ultil.HawkUtil
import com.orhanobut.hawk.Hawk

class SoundToggleLambda(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // The check runs before the write, so switching from off to on logs Sound_On.
        if (!HawkUtil.isSoundOn()) {
            activity.tracking("MainScr_TabController_Sound_On")
        } else {
            activity.tracking("MainScr_TabController_Sound_Off")
        }
        Hawk.put("STATE_SOUND", !HawkUtil.isSoundOn())
        activity.applyModeColors(activity.flashMode)
    }
}
