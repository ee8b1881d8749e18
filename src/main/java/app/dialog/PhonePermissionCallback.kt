/*
 * When invoked, runs the dialog's onAllow handler, or does nothing if it is null.
 */
package app.dialog

import com.obrinex.flashlight.flash_alert.dialog.DialogPhonePermission

class PhonePermissionCallback(private val permission: DialogPhonePermission) : () -> Unit {
    override fun invoke() {
        val onAllow = permission.onAllow
        onAllow?.let { it() }
    }
}
