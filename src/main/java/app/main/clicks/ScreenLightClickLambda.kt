/*
 * Logs the screen-light tab click, starts ScreenLightActivity and then turns off the main screen's
 * light.
 */
package app.main.clicks

import android.content.Intent
import android.view.View
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ui.main.turnOffLight
import com.obrinex.flashlight.ui.screenlight.ScreenLightActivity

class ScreenLightClickLambda(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.tracking("MainScr_TabController_ScrLight_Clicked")
        val intent = Intent(activity, ScreenLightActivity::class.java)
        activity.startActivity(intent)
        // This runs after startActivity, which only queues the launch, so it still acts on the
        // main screen.
        activity.turnOffLight()
    }
}
