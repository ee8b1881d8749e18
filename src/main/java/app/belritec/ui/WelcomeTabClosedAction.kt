/*
 * Runs when the welcome tab is closed and only records a tracking event.
 */
package app.belritec.ui

import com.obrinex.flashlight.flash_alert.main_flash_alert.BelriTecActivity

class WelcomeTabClosedAction(
    private val activity: BelriTecActivity
) : () -> Unit {
    override fun invoke() {
        activity.tracking("FreeAlertScr_WelcomeTab_Closed")
    }

}
