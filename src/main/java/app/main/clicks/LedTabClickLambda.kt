/*
 * Logs the LED tab click, starts CalnoRiaActivity and turns off the main screen's light.
 */
package app.main.clicks

import android.content.Intent
import android.view.View
import com.obrinex.flashlight.ui.calnoria.CalnoRiaActivity
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ui.main.turnOffLight

class LedTabClickLambda(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.tracking("MainScr_TabController_LED_Clicked")
        val intent = Intent(activity, CalnoRiaActivity::class.java)
        activity.startActivity(intent)
        // This runs after startActivity, which only queues the launch, so it still acts on the
        // main screen.
        activity.turnOffLight()
    }
}
