/*
 * Handles the Boolean answer to BelriTecActivity's phone-permission request. A false answer stores
 * a Hawk flag keyed by the permission name. Then, whatever the answer, it rechecks the grant and
 * either shows the notification-listener dialog or syncs the flash switch.
 */
package app.belritec.ui

import androidx.activity.result.ActivityResultCallback
import com.obrinex.flashlight.flash_alert.main_flash_alert.BelriTecActivity
import com.obrinex.flashlight.flash_alert.main_flash_alert.syncFlashSwitch
import com.obrinex.flashlight.ultil.permission.PermissionUtils
import com.orhanobut.hawk.Hawk

class BelriTecPermissionCallback(
    private val activity: BelriTecActivity
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (!result) {
            Hawk.put(activity.phonePermission, true)
        }

        if (PermissionUtils.isPhoneStatePermissionGranted(activity)) {
            activity.phonePermissionDialog().dismiss()
            if (!PermissionUtils.isNotificationListenerEnabled(activity)) {
                activity.tracking("ProAlertScr_NotiPermission_Show")
                activity.notiPermissionDialog().show()
            } else {
                activity.syncFlashSwitch()
            }
        }
    }
}
