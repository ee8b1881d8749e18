/*
 * Dispatches one activity result to one of two hosts, picked by the mode given at construction.
 * With mode 0 it rechecks the phone-state grant on a BelriTecActivity. Once that grant is in
 * place, it closes the phone dialog and then either shows the notification-listener dialog or
 * syncs the flash switch. Any other mode takes a Boolean answer for ActivityPermissionManager,
 * stores a Hawk flag and refreshes one row of its permission list.
 */
package app.belritec.ui

import android.Manifest
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.obrinex.flashlight.base.BaseActivity
import com.obrinex.flashlight.flash_alert.main_flash_alert.BelriTecActivity
import com.obrinex.flashlight.flash_alert.main_flash_alert.syncFlashSwitch
import com.obrinex.flashlight.ui.permissionmanager.ActivityPermissionManager
import com.obrinex.flashlight.ultil.AlertStateHelper
import com.obrinex.flashlight.ultil.permission.PermissionUtils
import com.orhanobut.hawk.Hawk

/**
 * Mode 0 needs a BelriTecActivity host and an ActivityResult. Any other mode needs an
 * ActivityPermissionManager host and a Boolean, or the casts throw ClassCastException.
 */
class ActivityPermissionResultCallback(
    private val host: BaseActivity<*>,
    private val mode: Int
) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when (mode) {
            MODE_FLASH_ALERT -> handleBelriTec(host as BelriTecActivity, result as ActivityResult)
            else -> handlePermissionManager(host as ActivityPermissionManager, result as Boolean)
        }
    }

    /**
     * The result object is not read here; the grant state comes straight from PermissionUtils
     * instead.
     */
    private fun handleBelriTec(activity: BelriTecActivity, result: ActivityResult) {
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

    private fun handlePermissionManager(activity: ActivityPermissionManager, result: Boolean) {
        if (!result) {
            Hawk.put(Manifest.permission.POST_NOTIFICATIONS, true)
            // The row index depends on the unlock state: 2 when unlocked, otherwise 1. The
            // permissions list must hold that index, and adapter must be set or the !! throws
            // NullPointerException.
            if (AlertStateHelper.isBelriTecUnlocked()){
                activity.permissions[2].isGrantPermission = true
                activity.adapter!!.notifyItemChanged(2)
            } else {
                activity.permissions[1].isGrantPermission = true
                activity.adapter!!.notifyItemChanged(1)
            }
        }
    }

    companion object {
        const val MODE_FLASH_ALERT = 0
    }
}
