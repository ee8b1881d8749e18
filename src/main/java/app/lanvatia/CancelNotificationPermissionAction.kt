/*
 * Sends one tracking event for cancelling the notification permission dialog; nothing else
 * changes.
 */
package app.lanvatia

import com.obrinex.flashlight.ui.lanvatia.LanvaTiaActivity

class CancelNotificationPermissionAction(
    private val act: LanvaTiaActivity
) : () -> Unit {
    override fun invoke() {
        act.tracking("LanvaTiaScr_NotiPermission_Cancel")
    }
}
