/*
 * Switches the phone's torch on, off or blinking through the camera service, always on the first
 * camera id the service lists. initCameraManager must run before any torch call, because
 * cameraManager is lateinit and reading it unset throws. From Android 13 on, the torch turns on at
 * a strength level read from Hawk settings into the shared strength counter. On older versions it
 * uses the plain on/off torch mode. Blinking runs as a coroutine loop that startBlinking launches
 * and stopBlinking cancels, while patterns and Morse text are handed to TorchRunnable on a new
 * thread and to MorseLauncher.
 */
package com.obrinex.flashlight.ultil

import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.MediaPlayer
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import com.obrinex.flashlight.R
import com.orhanobut.hawk.Hawk
import morse.MorseLauncher
import morse.TorchRunnable
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.cancelAndJoin

class FlashLightUtils(val appContext: Context) {
    /**
     * Set only by initCameraManager, and every torch method reads it.
     */
    lateinit var cameraManager: CameraManager

    var stepIndex = 0
    var blinkJob: Job? = null
    var isBlinking = false
    var mediaPlayer: MediaPlayer? = null
    /**
     * startPattern sets this to false and stopBlinking sets it to true.
     */
    var isStopped = false
    var isFlashOn = false
    /**
     * Lets initCameraManager fetch the service once; it stays false if that lookup throws, so a
     * later call retries.
     */
    var isCameraReady = false
    val delays =
        arrayListOf(200, 200, 200, 700, 700, 700, 200, 200, 200)
    val pattern = arrayOf(
        0 to 0f,
        0 to 0.7500001f,
        1 to 0.1f,
        0 to 0.05f,
        1 to 0.15f,
        0 to 0.1f,
        1 to 0.2f,
        0 to 0.05f,
        1 to 0.2f,
        0 to 0.05f,
        1 to 0.45000005f,
        0 to 0.1f,
        1 to 0.2f,
        0 to 0.05f,
        1 to 0.2f,
        0 to 0.1f,
        1 to 0.15f,
        0 to 0.05f,
        1 to 0.2f,
        0 to 0.1f,
        1 to 0.05f,
        0 to 0.05f,
        1 to 0.1f,
        0 to 0.05f,
        1 to 0.1f,
        0 to 0.3f,
        1 to 0.05f,
        0 to 0.1f,
        1 to 0.05f,
        0 to 0.2f,
        1 to 0.1f,
        0 to 0.15f,
        1 to 0.15f,
        0 to 0.2f,
        1 to 0.1f,
        0 to 0.05f,
        1 to 0.35000002f,
        0 to 0.2f,
        1 to 0.15f,
        0 to 0.1f,
        1 to 0.05f,
        0 to 0.1f,
        1 to 0.05f,
        0 to 0.05f,
        1 to 0.1f,
        0 to 0.15f,
        1 to 0.2f,
        0 to 0.1f,
        1 to 0.1f,
        0 to 0.15f,
        1 to 0.1f,
        0 to 0.15f,
        1 to 0.2f,
        0 to 0.05f,
        1 to 0.1f,
        0 to 0.15f,
        1 to 0.15f,
        0 to 0.15f,
        1 to 0.1f,
        0 to 0.15f,
        1 to 0.05f,
        0 to 0.2f,
        1 to 0.2f,
        0 to 0.05f,
        1 to 0.1f,
        0 to 0.2f,
        1 to 0.05f,
        0 to 0.05f,
        1 to 0.1f,
        0 to 0.05f,
        1 to 0.05f,
        0 to 0.2f,
        1 to 0.2f,
        0 to 0.05f,
        1 to 0.2f,
        0 to 0.1f,
        1 to 0.05f,
        0 to 0.05f,
        1 to 0.05f,
        0 to 0.1f,
        1 to 0.05f,
        0 to 0.2f,
        1 to 0.2f,
        0 to 0.1f,
        1 to 0.1f,
        0 to 0.15f,
        1 to 0.1f,
        0 to 0.1f,
        1 to 0.15f,
        0 to 0.15f,
        1 to 0.05f,
        0 to 0.05f,
        1 to 0.1f,
        0 to 0.45000005f,
        1 to 0.05f,
        0 to 0.1f,
        1 to 0.05f,
        0 to 0.2f,
        1 to 0.1f,
        0 to 0.15f,
        1 to 0.1f,
        0 to 0.15f,
        1 to 0.05f,
        0 to 0.2f,
        1 to 0.2f,
        0 to 0.05f,
        1 to 0.1f,
        0 to 0.2f,
        1 to 0.1f,
        0 to 0.15f,
        1 to 0.35000002f,
        0 to 0.15f,
        1 to 0.15f,
        0 to 0.15f,
        1 to 0.1f,
        0 to 0.15f,
        1 to 0.1f,
        0 to 0.15f,
        1 to 0.05f,
        0 to 0.2f,
        1 to 0.15f,
        0 to 0.1f,
        1 to 0.35000002f,
        0 to 0.45000005f,

        )

    /**
     * The level passed to turnOnTorchWithStrengthLevel, starting at 1. It is atomic because the
     * blink loop reads it on a Dispatchers.Default thread while callers may set it from another
     * thread.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    val strength = AtomicInteger(1)
    val strengthLiveData = MutableLiveData<Int>()

    @RequiresApi(Build.VERSION_CODES.R)
    fun applyFlashlightStrengthFromSettings() {
        // A value of -1 means no brightness has been stored yet.
        val currentStrength = HawkUtil.getBrightness()
        if (currentStrength == -1) {
            // No stored value yet: default to the middle of the supported range
            val brightness = (getMaxFlashStrength(appContext) + 1) / 2
            Hawk.put("BRIGHTNESS", brightness)
            // The stored value is read back through HawkUtil rather than using the local
            // brightness.
            this@FlashLightUtils.strength.set(HawkUtil.getBrightness())
        } else {
            this@FlashLightUtils.strength.set(currentStrength)
        }
        // On the default path this logs -1 as currentStrength, next to the newly set level.
        Log.e("TAN", "applyFlashlightStrengthFromSettings: $currentStrength##${this@FlashLightUtils.strength.get()}")
    }

    fun startPattern(context: Context) {
        isStopped = false
        // A fresh IntRef starts at 0, so each pattern run begins from its first step. Each call
        // starts one more thread.
        val index = Ref.IntRef()
        val task = TorchRunnable(this@FlashLightUtils,index, context)
        Thread(task).start()
    }

    @RequiresApi
    fun getMaxFlashStrength(context: Context?): Int {
        try {
            // Reads the maximum strength level of the first listed camera.
            val characteristics = cameraManager.getCameraCharacteristics(cameraManager.cameraIdList[0])
            return characteristics.get(CameraCharacteristics.FLASH_INFO_STRENGTH_MAXIMUM_LEVEL)!!
        } catch (e: Exception) {
            Toast.makeText(context, R.string.cannot_access_camera, Toast.LENGTH_SHORT).show()
            e.printStackTrace()
            // Any failure here, such as no camera, a missing key caught by the null check, or an
            // unset manager, yields 1. turnFlashAndroid13 treats that as having no strength
            // control.
            return 1
        }
    }

    fun initCameraManager() {
        if (!isCameraReady) {
            try {
                cameraManager = appContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                isCameraReady = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Acts as a toggle: a call while blinking stops the blinking instead of starting a second
     * loop.
     */
    fun startBlinking(delay: Long) {
        if (!isBlinking) {
            isBlinking = true
            blinkJob = CoroutineScope(Dispatchers.Default).launch {
                runCatching {
                    coroutineScope {
                        // Each pass keeps the torch on for delay ms and off for delay ms. A delay
                        // of 500 therefore gives one blink per second. Cancellation takes effect
                        // at the delay calls.
                        while (true) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                turnFlashAndroid13(appContext, true)
                                delay(delay)
                                turnFlashAndroid13(appContext, false)
                                delay(delay)
                            } else {
                                cameraManager.setTorchMode(cameraManager.cameraIdList[0], true)
                                delay(delay)
                                cameraManager.setTorchMode(cameraManager.cameraIdList[0], false)
                                delay(delay)
                            }
                        }
                    }
                }.onFailure {
                    // runCatching also catches the cancellation from stopBlinking. Only a real
                    // error clears isBlinking here, so the next startBlinking call can launch a
                    // new loop.
                    if (it !is CancellationException) isBlinking = false
                }
            }
        } else {
            stopBlinking()
        }
    }

    fun setFlash(context: Context, enable: Boolean) {
        // Records the requested state before the camera call is attempted.
        isFlashOn = enable
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                try {
                    // Rereads the stored brightness on every call, so a changed setting applies
                    // the next time the torch is switched.
                    applyFlashlightStrengthFromSettings()
                    turnFlashAndroid13(context, enable)
                } catch (e: CameraAccessException) {
                    Toast.makeText(context, R.string.cannot_access_camera, Toast.LENGTH_SHORT)
                        .show()
                    e.printStackTrace()
                }
            } else {
                try {
                    setTorch(enable)
                } catch (e: CameraAccessException) {
                    Toast.makeText(context, R.string.cannot_access_camera, Toast.LENGTH_SHORT)
                        .show()
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            // Other exceptions, such as an unset cameraManager, are printed and not rethrown.
            e.printStackTrace()
        }
    }

    fun stopBlinking() {
        // Blocks the caller until the loop has fully ended. Without this, a pending on-toggle from
        // the loop could run after the off call below and leave the torch lit.
        runBlocking { blinkJob?.cancelAndJoin() }
        setFlash(appContext, false)
        isBlinking = false
        isStopped = true
    }

    @RequiresApi(Build.VERSION_CODES.R)
    fun turnFlashAndroid13(context: Context, isTurnOn: Boolean) {
        if (isTurnOn) {
            if (getMaxFlashStrength(context) > 1) {
                Log.e("TAN", "turnOnFlashAndroid13: ${strength.get()}")
                cameraManager.turnOnTorchWithStrengthLevel(cameraManager.cameraIdList[0], strength.get())
            } else {
                cameraManager.setTorchMode(cameraManager.cameraIdList[0], true)
            }
        } else {
            cameraManager.setTorchMode(cameraManager.cameraIdList[0], false)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun setTorch(enable: Boolean) {
        // Throws CameraAccessException if the camera is unavailable; setFlash catches it and shows
        // a toast.
        cameraManager.setTorchMode(cameraManager.cameraIdList[0], enable)
    }

    /** The running Morse transmission, cancelled by its Stop button and by release(). */
    var morseJob: Job? = null

    /** The position in the Morse string being flashed, posted on the main thread. */
    val getIndex = MutableLiveData<Int>()

    /**
     * Flashes the dots and dashes of morseCode over and over until the calling job is cancelled.
     */
    suspend fun playMorseCode(morseCode: String?, activity: Activity) {
        MorseLauncher(morseCode, this, activity).run()
    }

    /** Ends a Morse transmission and leaves the torch off. */
    fun release() {
        // cancel returns at once without waiting for the job to end, unlike the cancelAndJoin in
        // stopBlinking.
        morseJob?.cancel()
        setFlash(appContext, false)
    }

}
