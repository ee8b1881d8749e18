/*
 * Runs a home-screen widget with a single flashlight button. Each tap sends an
 * ACTION_TOGGLE_FLASHLIGHT broadcast back to this provider. onReceive then turns the torch on or
 * off, or stops blinking, through the shared FlashLightUtils, and redraws every instance of the
 * widget found through the injected ComponentName. onEnabled and onUpdate notify the ConfigManager
 * observers; onUpdate also attaches the tap intent and sets the on or off icon from the current
 * state.
 */
package com.obrinex.flashlight.shortcut

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.obrinex.flashlight.R
import com.obrinex.flashlight.ultil.FlashLightUtils
import com.obrinex.pdfreader.model.ConfigManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WidgetFlash : AppWidgetProvider(), KoinComponent {

    val flashLightUtils: FlashLightUtils by inject()
    /**
     * Injected by Koin; it names the provider whose widget ids are redrawn after a toggle.
     */
    private val componentName: ComponentName by inject()

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // Runs when the first widget instance is placed.
        for (observer in ConfigManager.observers) {
            observer.onConfigChanged()
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent, or one with no action, is dropped before the base class sees it.
        val action = intent?.action ?: return
        // initCameraManager() runs on every broadcast, before the flash state is read.
        flashLightUtils.initCameraManager()
        // While blinking, a tap only stops the blinking and leaves the torch as it is. Otherwise
        // the torch switches to the opposite state. For example, off and blinking leads to
        // isBlinking set to false and no setFlash call.
        if (action == "ACTION_TOGGLE_FLASHLIGHT") {
            val utils = flashLightUtils
            if (utils.isFlashOn) {
                if (utils.isBlinking) {
                    utils.isBlinking = false
                } else {
                    flashLightUtils.setFlash(context, false)
                }
            } else if (utils.isBlinking) {
                utils.isBlinking = false
            } else {
                flashLightUtils.setFlash(context, true)
            }
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val widgetIds: IntArray = appWidgetManager.getAppWidgetIds(componentName)
            for (widgetId in widgetIds) {
                val views = RemoteViews(context.packageName, R.layout.widget)
                // The new views replace the old ones whole, so they carry the tap intent again.
                views.setOnClickPendingIntent(R.id.update, PendingIntent.getBroadcast(
                    context, 0, Intent(context, WidgetFlash::class.java).setAction("ACTION_TOGGLE_FLASHLIGHT"),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                ))
                // The on icon shows if the torch is lit or blinking.
                views.setImageViewResource(
                    R.id.update,
                    if (flashLightUtils.isFlashOn || flashLightUtils.isBlinking) R.drawable.ic_shortcut_on else R.drawable.ic_shortcut_off
                )
                appWidgetManager.updateAppWidget(widgetId, views)
            }
        } else {
            // Other actions, including the system's widget update broadcast, go to
            // AppWidgetProvider, which dispatches them to onUpdate, onEnabled and the other
            // callbacks.
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray
    ) {
        for (observer in ConfigManager.observers) {
            observer.onConfigChanged()
        }
        val updateIntent = Intent(context, WidgetFlash::class.java)
        updateIntent.action = "ACTION_TOGGLE_FLASHLIGHT"

        for (appWidgetId in appWidgetIds) {
            // Request code 0 and the same intent for every id mean that all instances share one
            // PendingIntent.
            val updatePendingIntent = PendingIntent.getBroadcast(
                context, 0, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val views =
                RemoteViews(context.packageName, R.layout.widget)
            views.setOnClickPendingIntent(R.id.update, updatePendingIntent)
            views.setImageViewResource(
                R.id.update,
                if (flashLightUtils.isFlashOn || flashLightUtils.isBlinking) R.drawable.ic_shortcut_on else R.drawable.ic_shortcut_off
            )
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
