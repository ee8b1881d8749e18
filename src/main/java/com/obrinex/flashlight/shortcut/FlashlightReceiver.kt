/*
 * Receives broadcasts and toggles the torch for the ACTION_TOGGLE_FLASHLIGHT action only, using
 * the FlashLightUtils instance that Koin injects; all other actions are ignored.
 */
package com.obrinex.flashlight.shortcut

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.obrinex.flashlight.ultil.FlashLightUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FlashlightReceiver : BroadcastReceiver(), KoinComponent {
    private val flashLightUtils: FlashLightUtils by inject()
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "ACTION_TOGGLE_FLASHLIGHT") {
            // Sets up the camera manager before the flash state is read.
            flashLightUtils.initCameraManager()
            if (flashLightUtils.isFlashOn) {
                flashLightUtils.setFlash(context, false)
            } else {
                flashLightUtils.setFlash(context, true)
            }
        }
    }
}
