/*
 * Sends one tracking event for closing the welcome tab; nothing else.
 */
package app.lanvatia

import com.obrinex.flashlight.ui.lanvatia.LanvaTiaActivity

class WelcomeClosedAction(private val act: LanvaTiaActivity) : () -> Unit {
    override fun invoke() {
        act.tracking("FreeAlertScr_WelcomeTab_Closed")
    }
}
