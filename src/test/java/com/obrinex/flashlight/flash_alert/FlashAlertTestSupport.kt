package com.obrinex.flashlight.flash_alert

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import java.util.concurrent.atomic.AtomicInteger

/** The phone's torch for the flash-alert tests: one back camera with a plain on/off torch. */
object Torch {
    fun install(): CameraManager {
        val context = RuntimeEnvironment.getApplication()
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_STRENGTH_MAXIMUM_LEVEL, 1)
        shadowOf(cameraManager).addCamera("0", characteristics)
        cameraManager.setTorchMode("0", false)
        return cameraManager
    }

    /** Counts the times the torch is switched on from now on. */
    fun countFlashes(cameraManager: CameraManager): AtomicInteger = AtomicInteger().also { count ->
        cameraManager.registerTorchCallback(object : CameraManager.TorchCallback() {
            override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
                if (enabled) count.incrementAndGet()
            }
        }, null)
    }

    fun isOn(cameraManager: CameraManager): Boolean = shadowOf(cameraManager).getTorchMode("0")

    /** The blinking runs on background threads: true once the torch has been seen lit (or dark). */
    fun lightsWithin(cameraManager: CameraManager, millis: Long, lit: Boolean = true): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            if (isOn(cameraManager) == lit) return true
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return false
    }
}
