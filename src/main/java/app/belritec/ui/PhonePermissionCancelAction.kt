/*
 * Click handler for cancelling the phone-permission dialog that only logs a tracking event.
 */
package app.belritec.ui

import com.obrinex.flashlight.flash_alert.main_flash_alert.BelriTecActivity

class PhonePermissionCancelAction(
    private val activity: BelriTecActivity
) : () -> Unit {
    override fun invoke() {
        activity.tracking("ProAlertScr_PhonePermission_Cancel")
    }
}
