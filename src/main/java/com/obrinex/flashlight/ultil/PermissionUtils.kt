/*
 * Two permission checks: whether this app is an enabled notification listener, and whether a
 * stored permission flag differs from the system's rationale flag.
 */
package com.obrinex.flashlight.ultil

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import android.text.TextUtils

object PermissionUtils{
    fun isNotificationListenerEnabled(context: Context): Boolean {
        // The secure setting holds flattened component names separated by colons; a null or empty
        // value gives false.
        val packageNames =
            Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners")
        if (!TextUtils.isEmpty(packageNames) && packageNames != null) {
            val names = packageNames.split(":").toTypedArray()
            for (name in names) {
                val cn = ComponentName.unflattenFromString(name)
                if (cn != null) {
                    // Any single enabled component from this app's package is enough to return
                    // true.
                    if (TextUtils.equals(context.packageName, cn.packageName)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun isPermissionSettingChanged(activity: Activity?, permissionName: String): Boolean {
        val firstPreference = activity?.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
        val preferenceName = "PERMISSION_SETTING"
        val lastActionOptions = if (firstPreference != null){
            firstPreference.getBoolean(preferenceName, false)
        } else {
            false
        }
        // Compares the stored PERMISSION_SETTING flag, which defaults to false, with the rationale
        // flag. For example, stored false and rationale true gives true, while a null activity
        // compares false with null and also gives true.
        return lastActionOptions != activity?.shouldShowRequestPermissionRationale(permissionName)
    }
}
