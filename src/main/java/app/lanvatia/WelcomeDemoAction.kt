/*
 * Sends a tracking event for the demo click, then starts DemoCallActivity with an explicit intent
 * from this activity.
 */
package app.lanvatia

import android.content.Intent
import com.obrinex.flashlight.flash_alert.demo_call.DemoCallActivity
import com.obrinex.flashlight.ui.lanvatia.LanvaTiaActivity

class WelcomeDemoAction(private val act: LanvaTiaActivity) : () -> Unit {
    override fun invoke() {
        act.tracking("FreeAlertScr_WelcomeTab_Demo_Clicked")
        act.startActivity(Intent(act, DemoCallActivity::class.java))
    }
}
