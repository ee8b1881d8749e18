/*
 * Polls the enabled state of appComponentName. Once it is enabled or default, the runnable asks
 * the launcher to pin the app widget, or falls back to the add-shortcut dialog. While the
 * component is disabled, it reposts itself on the handler every 500 ms. tryCount is shared across
 * runs, so polling stops after 100 retries, about 50 seconds. Any other state ends the polling
 * with no action.
 */
package com.obrinex.flashlight.ui.main

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler

import com.obrinex.flashlight.ui.lanvatia.WidgetPinnedReceiver

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShortcutStatusRunnable(
    private val activity: MainActivity,
    private val tryCount: Ref.IntRef,
    private val handler: Handler
) : Runnable {

    override fun run() {
        val packageManager = activity.packageManager
        val state = packageManager.getComponentEnabledSetting(activity.appComponentName)
        when (state) {
            PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (activity.appWidgetManager.isRequestPinAppWidgetSupported) {
                        try {
                            val successCallback = Intent(activity, WidgetPinnedReceiver::class.java)
                            successCallback.putExtra(
                                "shortcut",
                                true
                            )
                            // Request code 100 with FLAG_UPDATE_CURRENT reuses one pending intent
                            // and refreshes its extras. FLAG_IMMUTABLE keeps the launcher from
                            // altering the intent sent to WidgetPinnedReceiver.
                            val pendingIntent = PendingIntent.getBroadcast(
                                activity,
                                100,
                                successCallback,
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            )
                            activity.appWidgetManager.requestPinAppWidget(
                                activity.appComponentName,
                                null,
                                pendingIntent
                            )
                        } catch (ignored: Exception) {
                        }
                        // On that manufacturer only, the main screen is brought forward again a
                        // second later from a background coroutine.
                        if (Build.MANUFACTURER.equals("Xiaomi")) {
                            CoroutineScope(Dispatchers.IO).launch { runMainActivity() }
                        }
                        // This returns after a pin request even if the request threw, so the
                        // dialog below appears only where pinning is unsupported or the OS is
                        // older than O.
                        return
                    }
                }
                activity.tracking("LanvaTiaScr_ShortcutDilg_Show")
                activity.addShortcutDialog.show()
            }
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED -> {
                // Poll again until the component state changes, at most 100 times
                if (tryCount.element < 100) {
                    tryCount.element++
                    handler.postDelayed(this, 500)
                }
            }
        }
    }

    /**
     * Starts the main screen again a second after the pin request (the Xiaomi path above).
     */
    private suspend fun runMainActivity() {
        delay(1000)
        val intent = Intent(activity, MainActivity::class.java)
        // REORDER_TO_FRONT brings an existing MainActivity instance forward instead of stacking a
        // new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        activity.startActivity(intent)
    }
}
