/*
 * Click handler for the phone-permission dialog's allow button. A runtime request after permanent
 * denial returns without showing a prompt. So in that case it opens this app's system details
 * screen through one launcher, and otherwise it requests the permission through the other.
 */
package app.belritec.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.obrinex.flashlight.flash_alert.main_flash_alert.BelriTecActivity
import com.obrinex.flashlight.ultil.permission.PermissionUtils

class PhonePermissionAllowAction(
    private val activity: BelriTecActivity
) : () -> Unit {
    override fun invoke() {
        activity.tracking("ProAlertScr_PhonePermission_Allow")
        if (PermissionUtils.isPermissionPermanentlyDenied(activity, activity.phonePermission)) {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.packageName)
            ).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
            }
            activity.resultLauncherPhonePermission.launch(intent)
        } else {
            activity.requestPhonePermission.launch(activity.phonePermission)
        }
    }

}
