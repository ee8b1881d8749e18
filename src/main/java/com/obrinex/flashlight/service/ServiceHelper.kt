/*
 * Holds the notification channel constants and a check for whether a named service class is
 * running.
 */
package com.obrinex.flashlight.service

import android.app.ActivityManager
import android.content.Context

object ServiceHelper {
    /**
     * The channel NotificationBarService posts its ongoing notification on.
     */
    const val NOTIFICATION_CHANNEL_ID = "notification_eco_flashlight_service"
    const val NOTIFICATION_CHANNEL_NAME = "Flashlight service"

    @JvmStatic
    fun isServiceRunning(context: Context, serviceName: String?): Boolean {
        serviceName ?: return false
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
                if (service.service.className == serviceName) {
                    return true
                }
            }
        return false
    }
}
