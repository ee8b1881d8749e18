/*
 * Flips the camera flash from a shortcut intent and closes at once; FlashLightUtils comes lazily
 * from Koin, so it is looked up only on first use.
 */
package com.obrinex.flashlight

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obrinex.flashlight.ultil.FlashLightUtils
import org.koin.android.ext.android.get

class FlashlightShortcutActivity : AppCompatActivity() {

    private val flashLightUtils by lazy { get<FlashLightUtils>() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any other action leaves the flash as it is and only closes the activity.
        if (intent.action == "ACTION_TOGGLE_FLASHLIGHT") {
            flashLightUtils.initCameraManager()
            if (flashLightUtils.isFlashOn) {
                flashLightUtils.setFlash(this, false)
            } else {
                flashLightUtils.setFlash(this, true)
            }
        }
        finish()
    }
}
