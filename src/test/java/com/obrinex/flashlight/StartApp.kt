package com.obrinex.flashlight

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCameraCharacteristics
import java.io.File
import java.time.Duration

/**
 * Starts the program as a phone would (README: "Run the program"): the Application the manifest
 * names, then the launcher activity the manifest names. The main looper runs until a screen hands
 * over to the next one or nothing new starts for 12 s; each screen shown is printed and drawn to
 * target/screens/. -Dstart.opens=N (default 2) opens the app N times, so the later opens show where
 * a returning user lands.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-hdpi")
class StartApp {

    private var shots = 0

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        // The phone has one back camera with a flash (a single strength level).
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_STRENGTH_MAXIMUM_LEVEL, 1)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        repeat(Integer.getInteger("start.opens", 2)) { open ->
            println("-- open ${open + 1}")
            var intent: Intent? = launch
            while (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<out Activity>
                val controller = Robolectric.buildActivity(type, intent).setup()
                intent = runUntilHandover()
                println("Shows: ${type.name}")
                screenshot(controller.get())
                // The screen left behind (finished by the handover, or left by the user) goes away.
                controller.pause().stop().destroy()
            }
        }
    }

    private fun runUntilHandover(): Intent? {
        val shadowApp = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + 12_000
        while (System.currentTimeMillis() < end) {
            // Background work (the splash job, ad and billing callbacks) runs on real threads.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            shadowApp.nextStartedActivity?.let { if (it.component != null) return it }
        }
        return null
    }

    private fun screenshot(activity: Activity) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/%02d-%s.png".format(++shots, activity.javaClass.simpleName))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.path}")
    }
}
