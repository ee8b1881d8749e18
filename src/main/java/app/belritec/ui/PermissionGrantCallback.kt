/*
 * Dispatches an activity result by the mode given at construction. Mode 0 clears the
 * IS_PERMISSION_REQUEST flag. If notification-listener access is now enabled, it acts on the
 * activity's permission mode and dismisses the dialog. Other modes store a Hawk flag when the
 * answer is false, then mark row 0 of the permission list and refresh it.
 */
package app.belritec.ui

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.obrinex.flashlight.base.BaseActivity
import com.obrinex.flashlight.flash_alert.main_flash_alert.BelriTecActivity
import com.obrinex.flashlight.flash_alert.main_flash_alert.syncFlashSwitch
import com.obrinex.flashlight.ui.permissionmanager.ActivityPermissionManager
import com.obrinex.flashlight.ui.selectapp.SelectAppActivity
import com.obrinex.flashlight.ultil.permission.PermissionUtils
import com.orhanobut.hawk.Hawk

/**
 * Mode 0 needs a BelriTecActivity host and an ActivityResult. Other modes need an
 * ActivityPermissionManager host and a Boolean, or the casts throw.
 */
class PermissionGrantCallback(
    private val host: BaseActivity<*>,
    private val mode: Int
) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when (mode) {
            MODE_FLASH_ALERT -> handleBelriTec(host as BelriTecActivity, result as ActivityResult)
            else -> handlePermissionManager(host as ActivityPermissionManager, result as Boolean)
        }
    }

    private fun handleBelriTec(activity: BelriTecActivity, result: ActivityResult) {
        Hawk.put("IS_PERMISSION_REQUEST", false)
        // If access is still off, the flag is cleared anyway but the dialog stays open.
        if (PermissionUtils.isNotificationListenerEnabled(activity)) {
            // First mode turns the flash alert on, second one goes on to app selection
            when (activity.permissionMode.ordinal) {
                0 -> { activity.syncFlashSwitch() }
                1 -> { activity.startActivity(Intent(activity, SelectAppActivity::class.java)) }
            }
            // An ordinal other than 0 or 1 skips both branches but still dismisses the dialog.
            activity.notiPermissionDialog().dismiss()
        }
    }

    private fun handlePermissionManager(activity: ActivityPermissionManager, result: Boolean) {
        if (!result) {
            Hawk.put(activity.phonePermission, true)
        }

        // This runs for either answer. The adapter must be set, or the !! throws
        // NullPointerException.
        activity.permissions[0].isGrantPermission = true
        activity.adapter!!.notifyItemChanged(0)
    }

    companion object {
        const val MODE_FLASH_ALERT = 0
    }
}
