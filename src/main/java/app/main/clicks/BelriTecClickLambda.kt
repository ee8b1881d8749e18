package app.main.clicks

import android.content.Intent
import android.view.View
import com.obrinex.flashlight.flash_alert.main_flash_alert.BelriTecActivity
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ui.main.clickShortCut
import com.obrinex.flashlight.ui.main.isInstalledFromUpdate
import com.obrinex.flashlight.ui.main.openStorePage
import com.obrinex.flashlight.ui.main.turnOffLight
import com.obrinex.flashlight.ultil.AppStates
import com.obrinex.flashlight.ultil.HawkUtil

class BelriTecClickLambda(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.tracking("MainScr_TabController_BelriTec_Clicked")
        if (HawkUtil.isPaid()) {
            // The shortcut path runs when isInstalledFromUpdate() is false or isNewVersion is set.
            // Otherwise BelriTecActivity opens directly.
            if (!isInstalledFromUpdate(activity) || !HawkUtil.isPaid() || AppStates.isNewVersion) {
                // Cleared before clickShortCut runs.
                activity.shortcutPermissionShown = false
                // Opens the shortcut tools (more tools)
                clickShortCut(activity)
            } else {
                activity.startActivity(Intent(activity, BelriTecActivity::class.java))
            }
        } else {
            // Unpaid users get the welcome sheet when isCrossBelriTecEnabled is set, and the
            // store page otherwise.
            if (AppStates.isCrossBelriTecEnabled) {
                activity.welcomeBelriTecBottomSheet.show(activity.supportFragmentManager, "welcome")
            } else {
                activity.openStorePage()
            }
        }
        // Runs on every path, after any screen, sheet or store page has been requested.
        activity.turnOffLight()
    }
}
