/*
 * Callback for the grant choice: it sets ignoreDismiss, runs the confirm listener if one is set,
 * and then closes the dialog.
 */
package app.ui.dialog

import com.obrinex.flashlight.ui.lanvatia.dialog.DialogNotificationPermission

class DialogGrantAction(private val dialog: DialogNotificationPermission) : () -> Unit {
    override fun invoke() {
        dialog.ignoreDismiss = true
        dialog.onConfirmListener?.invoke()
        dialog.dismiss()
    }
}
