/*
 * Applies a notification permission result. A grant clears the stored denial flag and turns the
 * notification bar on. A denial sets the flag and stores the bar as disabled. Either way, the
 * adapter row of type NOTIFICATION is redrawn.
 */
package app.lanvatia

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import com.obrinex.flashlight.model.LanvaTiaType
import com.obrinex.flashlight.ui.lanvatia.LanvaTiaActivity
import com.obrinex.flashlight.ui.lanvatia.enableNotificationBar
import com.obrinex.flashlight.ultil.Constant
import com.orhanobut.hawk.Hawk

class NotificationPermissionResultHandler(
    private val activity: LanvaTiaActivity
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(isGranted: Boolean) {
        if (isGranted) {
            Hawk.put(Constant.NOTI_PERMISSION_KEY, false)
            activity.enableNotificationBar()
            // indexOfFirst returns -1 when no NOTIFICATION row exists, and then no row is
            // refreshed.
            activity.lanvaTiaAdapter.items.indexOfFirst { it.type == LanvaTiaType.NOTIFICATION }.also {
                if (it != -1) activity.lanvaTiaAdapter.notifyItemChanged(it)
            }
        } else {
            val shouldShowRationale =
                activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
            // Both branches do the same, so the flag ends up true whether or not a rationale
            // should be shown.
            if (shouldShowRationale) {
                if (!Hawk.get(Constant.NOTI_PERMISSION_KEY, false)) {
                    Hawk.put(Constant.NOTI_PERMISSION_KEY, true)
                }
            } else {
                if (!Hawk.get(Constant.NOTI_PERMISSION_KEY, false)) {
                    Hawk.put(Constant.NOTI_PERMISSION_KEY, true)
                }
            }
            Hawk.put("IS_ENABLE_NOTIFICATION_BAR", false)
            activity.lanvaTiaAdapter.items.indexOfFirst { it.type == LanvaTiaType.NOTIFICATION }.also {
                if (it != -1) activity.lanvaTiaAdapter.notifyItemChanged(it)
            }
        }
    }
}
