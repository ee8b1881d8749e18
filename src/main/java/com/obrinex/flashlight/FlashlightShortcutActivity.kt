package com.obrinex.flashlight

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obrinex.flashlight.ultil.FlashLightUtils
import org.koin.android.ext.android.getKoinScope

class FlashlightShortcutActivity : AppCompatActivity() {

    /**
     * Resolved lazily, only when the toggle action arrives.
     */
    private val flashLightUtils by lazy { getKoinScope().get<FlashLightUtils>() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any other action changes nothing.
        if (intent.action == "ACTION_TOGGLE_FLASHLIGHT") {
            if (flashLightUtils.isFlashOn) {
                flashLightUtils.toggleFlash(this, false)
            } else {
                flashLightUtils.toggleFlash(this, true)
            }
        }
        // Finishes in every case, so the activity never stays open.
        finish()
    }
}
