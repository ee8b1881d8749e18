package app.flashlight.core.ui.dialog.permission

/** The screen behind a PermissionDialog: it opens the app's settings page. */
interface PermissionDialogListener {
    fun openAppSettings()
}
