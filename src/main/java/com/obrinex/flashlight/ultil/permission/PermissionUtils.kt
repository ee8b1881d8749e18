/*
 * Permission checks used by the flashlight screens: phone state, notifications,
 * notification-listener access, and whether a permission looks permanently denied. Each check
 * reads system state at call time. Only the last one also reads a value stored in Hawk under the
 * permission's name.
 */
package com.obrinex.flashlight.ultil.permission

import android.Manifest
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.obrinex.flashlight.base.BaseActivity
import com.obrinex.flashlight.flash_alert.main_flash_alert.BelriTecActivity
import com.obrinex.flashlight.ui.lanvatia.LanvaTiaActivity
import com.orhanobut.hawk.Hawk

object PermissionUtils {

    // Check quyền phone state
    fun isPhoneStatePermissionGranted(activity: BelriTecActivity): Boolean = ContextCompat.checkSelfPermission(
        activity, Manifest.permission.READ_PHONE_STATE
    ) == PackageManager.PERMISSION_GRANTED

    // Kiểm tra quyền notification
    fun isNotificationPermissionGranted(activity: LanvaTiaActivity): Boolean {
        // Before Android 13 there is no POST_NOTIFICATIONS runtime permission, so the app's
        // notifications-enabled switch is checked instead.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.areNotificationsEnabled()
        } else {
            activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED
        }
    }

    // Kiểm tra quyền notification listener
    fun isNotificationListenerEnabled(activity: BelriTecActivity): Boolean {
        val pkgName = activity.packageName
        // This secure setting lists enabled listener components as flattened names joined by ':'.
        // It may be null or empty when none are enabled.
        val flat = Settings.Secure.getString(
            activity.contentResolver,
            "enabled_notification_listeners"
        )
        if (!TextUtils.isEmpty(flat)) {
            val names = flat?.split(":")?.toTypedArray()
            names?.forEach {
                val cn = ComponentName.unflattenFromString(it)
                // Entries that fail to parse are skipped. Any component from this package counts,
                // whatever its class name.
                if (cn != null && TextUtils.equals(pkgName, cn.packageName)) {
                    return true
                }
            }
        }
        return false
    }
    fun isPermissionPermanentlyDenied(activity: BaseActivity<*>, permission: String): Boolean {

        // Compares the Hawk flag, which is false when absent, with the rationale answer; any
        // mismatch returns true. For example, flag true with rationale false gives true.
        return Hawk.get(permission, false) != activity
            .shouldShowRequestPermissionRationale(permission)
    }

}
