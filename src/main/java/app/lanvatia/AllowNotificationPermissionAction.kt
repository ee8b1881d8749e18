/*
 * Runs when the user accepts the notification permission dialog. It sends a tracking event, then
 * either asks for POST_NOTIFICATIONS again or opens this app's settings page, and finally
 * dismisses the dialog whichever path ran.
 */
package app.lanvatia

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import com.obrinex.flashlight.ui.lanvatia.LanvaTiaActivity
import com.obrinex.flashlight.ui.lanvatia.requestNotificationPermission
import com.obrinex.flashlight.ultil.Constant
import com.obrinex.flashlight.ultil.permission.PermissionUtils
import com.orhanobut.hawk.Hawk

class AllowNotificationPermissionAction(private val act: LanvaTiaActivity) : () -> Unit {
    override fun invoke() {
        act.tracking("LanvaTiaScr_NotiPermission_Allow")
        // The stored flag defaults to false, so with no recorded denial the permission is
        // requested directly. NotificationPermissionResultHandler sets it to true on denial and
        // false on grant.
        if (Hawk.get(Constant.NOTI_PERMISSION_KEY, false)) {
            if (PermissionUtils.isPermissionPermanentlyDenied(
                    act,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                act.requestNotificationPermission()
            } else {
                // Launch app settings
                val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.parse("package:" + act.packageName)
                intent.data = uri
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                act.shortcutLauncher.launch(intent)
            }
        } else {
            act.requestNotificationPermission()
        }
        act.dialogPermission.dismiss()
    }
}
