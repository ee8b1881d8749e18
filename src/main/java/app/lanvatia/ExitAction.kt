/*
 * Sends one tracking event for the exit click and does nothing else.
 */
package app.lanvatia

import com.obrinex.flashlight.ui.lanvatia.LanvaTiaActivity

class ExitAction(private val act: LanvaTiaActivity) : () -> Unit {
    override fun invoke() {
        act.tracking("LanvaTiaScr_Exit_Clicked")
    }
}
