/*
 * Handles the two button taps from the notification bar. A torch tap flips the flash state, and an
 * exit tap stops NotificationBarService and stores the bar as disabled in Hawk. Each branch logs
 * an analytics event and then re-broadcasts its action through LocalBroadcastManager, so listeners
 * in the same process can refresh their UI.
 */
package com.obrinex.flashlight.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.obrinex.flashlight.analystic.AnalyticsManager
import com.obrinex.flashlight.service.NotificationBarService
import com.obrinex.flashlight.ultil.FlashLightUtils
import com.orhanobut.hawk.Hawk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationActionReceiver : BroadcastReceiver(), KoinComponent {
    private val flashLightUtils: FlashLightUtils by inject()
    private val analyticsManager: AnalyticsManager by inject()

    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return
        // The work runs on a background dispatcher, so onReceive returns without waiting for it.
        val coroutineScope = CoroutineScope(Dispatchers.Default)
        coroutineScope.launch {
            val intentLocal = LocalBroadcastManager.getInstance(context)

            when (intent?.action) {
                "NOTIFY_TORCH" -> {
                    // The event name comes from the state before the toggle, so a tap while the
                    // flash is on logs the turn-off event.
                    if (flashLightUtils.isFlashOn) analyticsManager.logEvent("NotiBar_TurnOff_Clicked") else analyticsManager.logEvent(
                        "NotiBar_TurnOn_Clicked"
                    )
                    flashLightUtils.initCameraManager()
                    flashLightUtils.setFlash(context, !flashLightUtils.isFlashOn)
                    val torchIntent = Intent("NOTIFY_TORCH")
                    torchIntent.putExtra("NOTIFY_TORCH", true)
                    torchIntent.putExtra("ACTION_FROM_SCREEN", "NotificationReceiver")

                    // This is sent only after setFlash returns, so listeners hear about the toggle
                    // after it has been requested.
                    intentLocal.sendBroadcast(torchIntent)
                }

                "NOTIFY_EXIT" -> {
                    analyticsManager.logEvent("NotiBar_Exit_Clicked")
                    context.stopService(Intent(context, NotificationBarService::class.java))
                    // Storing false under this key marks the bar as switched off by the user.
                    Hawk.put("IS_ENABLE_NOTIFICATION_BAR", false)
                    val torchIntent = Intent("NOTIFY_EXIT")
                    torchIntent.putExtra("NOTIFY_TORCH", true)
                    torchIntent.putExtra("ACTION_FROM_SCREEN", "NotificationReceiver")

                    intentLocal.sendBroadcast(torchIntent)
                }
            }
        }
    }
}
