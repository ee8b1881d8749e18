/*
 * Callback that closes the notification permission dialog without running its confirm listener.
 */
package app.ui.dialog

import com.obrinex.flashlight.ui.lanvatia.dialog.DialogNotificationPermission

class DialogDismissAction(private val dialog: DialogNotificationPermission) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
