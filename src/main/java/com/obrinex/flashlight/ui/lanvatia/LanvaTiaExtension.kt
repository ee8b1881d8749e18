package com.obrinex.flashlight.ui.lanvatia

import android.Manifest
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.obrinex.flashlight.service.NotificationBarService
import com.orhanobut.hawk.Hawk

/**
 * Stores the notification-bar setting and starts the service that posts the ongoing
 * notification.
 */
fun LanvaTiaActivity.enableNotificationBar() {
    Hawk.put("IS_ENABLE_NOTIFICATION_BAR", true)
    ContextCompat.startForegroundService(this, Intent(this, NotificationBarService::class.java))
}

/**
 * Clears the setting and stops the service, which removes the notification.
 */
fun LanvaTiaActivity.disableNotificationBar() {
    Hawk.put("IS_ENABLE_NOTIFICATION_BAR", false)
    stopService(Intent(this, NotificationBarService::class.java))
}

/**
 * From Android 13 the runtime permission is asked for; before that notifications are an app
 * setting, so its settings page opens and the result is checked on return.
 */
fun LanvaTiaActivity.requestNotificationPermission() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    } else {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        shortcutLauncher.launch(intent)
    }
}
