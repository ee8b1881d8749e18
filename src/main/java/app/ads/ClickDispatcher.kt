/*
 * Dispatches a click to one of two behaviours chosen by the integer fixed at construction. One
 * starts playback in a media view. The other, from an alert activity, sends a tracking event and
 * then either asks for notification listener access or opens SelectAppActivity.
 */
package app.ads

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import com.obrinex.ads.extensions.gone
import com.obrinex.ads.extensions.visible
import com.obrinex.ads.nativead.view.EcoMediaView
import com.obrinex.flashlight.flash_alert.main_flash_alert.BelriTecActivity
import com.obrinex.flashlight.ui.selectapp.SelectAppActivity
import com.obrinex.flashlight.ultil.permission.PermissionUtils

/**
 * Type 0 requires an EcoMediaView target, and any other type requires a BelriTecActivity. A
 * mismatched target throws ClassCastException.
 */
class ClickDispatcher(
    private val target: KeyEvent.Callback,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val mediaView = target as EcoMediaView
                mediaView.ivPlay?.gone()
                mediaView.ivThumbnail?.gone()
                // The progress bar is shown only while the view is not ready; when it is ready,
                // none of the three views becomes visible here.
                if (!mediaView.isReady) {
                    mediaView.progressBar?.visible()
                }
                mediaView.player?.playWhenReady = true
            }
            else -> {
                val activity = target as BelriTecActivity
                if (activity.isPurchase()) {
                    activity.tracking("ProAlertScr_Notification_Clicked")
                } else {
                    activity.tracking("FreeAlertScr_Notification_Clicked")
                }
                // Without listener access, the request action is stored on the activity before the
                // dialog opens. The show event name is the same for paid and free users.
                if (!PermissionUtils.isNotificationListenerEnabled(activity)) {
                    activity.requestNotificationAction =
                        BelriTecActivity.Companion.RequestNotificationAction.ACTION_NOTIFICATION_APP
                    activity.tracking("ProAlertScr_NotiPermission_Show")
                    activity.notificationPermissionDialog.show()
                } else {
                    activity.startActivity(Intent(activity, SelectAppActivity::class.java))
                }
            }
        }
    }
}
