package app.dialog

import com.obrinex.flashlight.flash_alert.dialog.DialogNotificationAppPermission

/** Runs the cancel callback, then dismisses the dialog. */
class PermissionDismissAction(
    private val permission: DialogNotificationAppPermission
) : () -> Unit {
    override fun invoke() {
        // Read once into a local so the null check and the call see the same value.
        val cancel = permission.onCancel
        if (cancel != null) cancel()
        permission.dismiss()
    }
}
