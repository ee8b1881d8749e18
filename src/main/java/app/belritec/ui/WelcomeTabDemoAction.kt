/*
 * Click handler for the welcome tab's demo button: it logs the click, then starts DemoCallActivity
 * from this activity.
 */
package app.belritec.ui

import android.content.Intent
import com.obrinex.flashlight.flash_alert.demo_call.DemoCallActivity
import com.obrinex.flashlight.flash_alert.main_flash_alert.BelriTecActivity

class WelcomeTabDemoAction(
    private val activity: BelriTecActivity
) : () -> Unit {
    override fun invoke() {
        activity.tracking("FreeAlertScr_WelcomeTab_Demo_Clicked")
        activity.startActivity(Intent(activity, DemoCallActivity::class.java))
    }
}
