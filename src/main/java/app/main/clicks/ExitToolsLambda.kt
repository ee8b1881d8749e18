/*
 * Records only a tracking event for the exit click; it starts or closes nothing.
 */
package app.main.clicks

import com.obrinex.flashlight.ui.main.MainActivity

class ExitToolsLambda(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.tracking("LanvaTiaScr_Exit_Clicked")
    }
}
