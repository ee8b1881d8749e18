/*
 * Kind 0 runs the onConfirm callback of a DialogNotificationAppPermission, if one is set, behind
 * the button effect. Any other kind just dismisses a DialogHomeShortcutPermission. A wrong dialog
 * type makes the cast throw.
 */
package app.dialog

import android.app.AlertDialog
import android.view.View
import com.obrinex.flashlight.extension.clickWithButtonEffect
import com.obrinex.flashlight.flash_alert.dialog.DialogNotificationAppPermission
import com.obrinex.flashlight.ui.lanvatia.dialog.DialogHomeShortcutPermission

class DialogClickListener(
    private val dialog: AlertDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (dialog as DialogNotificationAppPermission).run { view.clickWithButtonEffect { onConfirm?.invoke() } }
            else -> (dialog as DialogHomeShortcutPermission).dismiss()
        }
    }
}
