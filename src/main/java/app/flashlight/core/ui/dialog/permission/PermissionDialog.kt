package app.flashlight.core.ui.dialog.permission

import android.app.Activity
import android.app.AlertDialog
import com.obrinex.flashlight.R

/**
 * Shown after the camera permission was refused once: explains why it is needed and offers the
 * app's settings page, where it can still be granted.
 */
class PermissionDialog(
    private val activity: Activity,
    private val listener: PermissionDialogListener,
) {
    fun show() {
        AlertDialog.Builder(activity)
            .setMessage(R.string.camera_permission_needed)
            .setPositiveButton(R.string.open_settings) { _, _ -> listener.openAppSettings() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
