package com.obrinex.flashlight.ui.lanvatia

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import app.tasks3.MultiTaskRunnable
import kotlin.jvm.internal.Ref

/**
 * Polls the widget component state every 500 ms, up to 100 retries while it is disabled. Then it
 * asks the launcher to pin the widget, or shows the add-widget tutorial where pinning is not
 * supported. A launcher that silently blocks the request (its shortcut permission is off) never
 * places the widget, so the shortcut-permission dialog follows when nothing was added.
 */
class CheckStatusRunnable(
    private val activity: LanvaTiaActivity,
    private val tryCount: Ref.IntRef,
    private val handler: Handler
) : Runnable {

    override fun run() {
        val state = activity.packageManager.getComponentEnabledSetting(activity.widgetComponentName)
        when (state) {
            PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    activity.appWidgetManager.isRequestPinAppWidgetSupported
                ) {
                    val successCallback = Intent(activity, WidgetPinnedReceiver::class.java)
                    successCallback.putExtra("shortcut", true)
                    val pendingIntent = PendingIntent.getBroadcast(
                        activity,
                        100,
                        successCallback,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    activity.appWidgetManager.requestPinAppWidget(
                        activity.widgetComponentName,
                        null,
                        pendingIntent
                    )
                    handler.postDelayed(MultiTaskRunnable(activity, 1), PERMISSION_CHECK_DELAY)
                    return
                }
                activity.tracking("LanvaTiaScr_ShortcutDilg_Show")
                activity.addShortcutDialog.show()
            }

            PackageManager.COMPONENT_ENABLED_STATE_DISABLED -> {
                if (tryCount.element < 100) {
                    tryCount.element++
                    handler.postDelayed(this, 500)
                }
            }
        }
    }

    companion object {
        const val PERMISSION_CHECK_DELAY = 3000L
    }
}
