/*
 * Click handler whose action depends on kind. Kind 0 flips the auto-dismiss flag on a
 * DialogOpenBelriTec and redraws its tick icon to match. Any other kind runs a DialogGrantAction
 * on a DialogNotificationPermission behind the button press effect.
 */
package app.dialog

import android.app.AlertDialog
import android.view.View
import com.bumptech.glide.Glide
import com.obrinex.flashlight.R
import com.obrinex.flashlight.extension.clickWithButtonEffect
import com.obrinex.flashlight.flash_alert.dialog.DialogOpenBelriTec
import com.obrinex.flashlight.ui.lanvatia.dialog.DialogNotificationPermission
import app.ui.dialog.DialogGrantAction

class AlertClickListener(
    private val dialog: AlertDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // kind 0 expects DialogOpenBelriTec; any other kind expects
            // DialogNotificationPermission, or the cast throws.
            0 -> {
                (dialog as DialogOpenBelriTec).run {
                    autoDismiss = !autoDismiss
                    // The icon follows the new value: after a flip to true the gray tick shows,
                    // and after a flip to false the empty one shows.
                    Glide.with(context)
                        .load(if (autoDismiss) R.drawable.ic_tick_gray else R.drawable.ic_no_tick_gray)
                        .into(binding.tickIcon)
                }
            }
            else -> (dialog as DialogNotificationPermission).run { view.clickWithButtonEffect(DialogGrantAction(this)) }
        }
    }
}
