/*
 * Click handler that logs the event, sets a flag and opens the system notification-listener
 * settings through the activity's launcher.
 */
package app.belritec.ui

import android.content.Intent
import android.provider.Settings
import com.obrinex.flashlight.flash_alert.main_flash_alert.BelriTecActivity
import com.orhanobut.hawk.Hawk

class NotiPermissionAllowAction(
    private val activity: BelriTecActivity
) : () -> Unit {
    override fun invoke() {
        activity.tracking("ProAlertScr_NotiPermission_Allow")
        val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
        // This flag is set to true before launching, and PermissionGrantCallback's mode-0 handler
        // sets it back to false.
        Hawk.put("IS_PERMISSION_REQUEST", true)
        activity.resultAccessNotificationLauncher.launch(intent)
    }
}
