/*
 * Handles a click whose action depends on mode and whose target must match that mode's type. Mode
 * 0 closes the list-app page after reporting the ad as dismissed. Mode 1 runs the notification
 * permission dismissal through a button effect. Any other mode confirms and closes the home
 * shortcut dialog.
 */
package app.tasks7

import android.view.View
import app.dialog.PermissionDismissAction
import com.obrinex.ads.listapp.EcoListAppActivity
import com.obrinex.flashlight.extension.clickWithButtonEffect
import com.obrinex.flashlight.flash_alert.dialog.DialogNotificationAppPermission
import com.obrinex.flashlight.ui.lanvatia.dialog.DialogHomeShortcutPermission

class DialogClickListener(private val target: Any, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val activity = target as EcoListAppActivity
                activity.ads?.fullScreenCallback?.onAdDismissedFullScreenContent()
                activity.finish()
            }

            1 -> {
                val dialog = target as DialogNotificationAppPermission
                // view must be non-null here, or the !! throws.
                view!!.clickWithButtonEffect(PermissionDismissAction(dialog))
            }

            else -> {
                val dialog = target as DialogHomeShortcutPermission
                dialog.onConfirmListener?.invoke()
                // ignoreDismiss is set before dismiss() so that it is already true while the
                // dismissal runs.
                dialog.ignoreDismiss = true
                dialog.dismiss()
            }
        }
    }
}
