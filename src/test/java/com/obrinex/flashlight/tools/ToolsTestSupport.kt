package com.obrinex.flashlight.tools

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.VideoView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowSurfaceView
import java.io.File
import java.time.Duration

/** Helpers the tool-screen tests share: a phone with a torch, clicks past the 300 ms debounce, screenshots. */
object Phone {
    val cameraManager: CameraManager
        get() = RuntimeEnvironment.getApplication()
            .getSystemService(CameraManager::class.java)!!

    /**
     * Camera "0" with a flash whose strength cannot be adjusted, and a local broadcast bus without
     * the screens of earlier tests (LocalBroadcastManager keeps one instance for the whole JVM, so
     * main screens other tests left open would still answer NOTIFY_TORCH).
     */
    fun addTorch() {
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_STRENGTH_MAXIMUM_LEVEL, 1)
        shadowOf(cameraManager).addCamera("0", characteristics)
    }

    fun torchOn(): Boolean = shadowOf(cameraManager).getTorchMode("0")

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Clicks as a user does: at least 300 ms after the previous tap on the same view. */
    fun tap(view: View) {
        idle(400)
        view.performClick()
        idle()
    }

    /** Waits for work on other threads (coroutines, draw loops), running the main looper meanwhile. */
    fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(10)
            idle()
        }
    }

    /** Draws the window as the screen shows it into target/screens/NAME.png. */
    fun screenshot(activity: Activity, name: String): Bitmap {
        idle()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        save(bitmap, name)
        return bitmap
    }

    fun save(bitmap: Bitmap, name: String) {
        val dir = File("target/screens").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/**
 * A SurfaceView whose surface is a bitmap, so LED views' draw threads render somewhere a test can
 * look at (the stock shadow gives them no canvas).
 */
@Implements(SurfaceView::class)
open class BitmapSurfaceShadow : ShadowSurfaceView() {
    val bitmap: Bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)
    private val surfaceHolder = object : ShadowSurfaceView.FakeSurfaceHolder() {
        override fun lockCanvas(): Canvas = Canvas(bitmap)
        override fun lockHardwareCanvas(): Canvas = Canvas(bitmap)
        override fun getSurface(): Surface = Surface()
    }

    @Implementation
    override fun getHolder(): SurfaceHolder = surfaceHolder

    /** The left edge of the pixels that match, or -1. */
    fun leftmost(match: (Int) -> Boolean): Int {
        val copy = synchronized(this) { bitmap.copy(Bitmap.Config.ARGB_8888, false) }
        for (x in 0 until copy.width) for (y in 0 until copy.height) if (match(copy.getPixel(x, y))) return x
        return -1
    }

    companion object {
        const val SIZE = 1100
    }
}

/** VideoViews (Main's add-widget tutorial) take the same surface, so the shadow above stays castable. */
@Implements(VideoView::class)
class VideoSurfaceShadow : BitmapSurfaceShadow()
