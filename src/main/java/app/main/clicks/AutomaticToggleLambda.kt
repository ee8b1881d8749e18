/*
 * Click handler that flips the automatic-flash flag stored in Hawk, records an analytics event for
 * the new state and repaints the mode colors.
 */
package app.main.clicks

import android.view.View
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ui.main.applyModeColors
import com.obrinex.flashlight.ultil.HawkUtil
import com.orhanobut.hawk.Hawk

class AutomaticToggleLambda(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // The flag is read before the write, so the On event fires when the stored value was
        // false.
        if (!HawkUtil.isAutomaticFlash()) {
            activity.tracking("MainScr_TabController_Automatic_On")
        } else {
            activity.tracking("MainScr_TabController_Automatic_Off")
        }
        Hawk.put("STATE_AUTOMATIC_FLASH", !HawkUtil.isAutomaticFlash())
        activity.applyModeColors(activity.flashMode)
    }
}
