/*
 * A notification listener service that the system binds once the user enables it in the listener
 * settings opened by the permission screen. Its callbacks only defer to the base class or do
 * nothing, so posted and removed notifications are ignored.
 */
package com.obrinex.flashlight.ui.permissionmanager

import android.app.Notification
import android.content.Intent
import android.os.IBinder
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

class NotificationService : NotificationListenerService() {

    private val notificationCache = HashMap<String, MutableMap<Int, Notification>>()

    override fun onCreate() {
        super.onCreate()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return super.onBind(intent)
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {

    }

    override fun onNotificationRemoved(notification: StatusBarNotification?) {
    }

    companion object

}
