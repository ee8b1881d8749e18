/*
 * Checks that CameraActivity opens the camera registered by backCamera() with the torch already
 * lit, and that imgStart turns the torch off. The permission and the camera are set up before the
 * activity is built. The preview is then given a surface, and each wait polls the parameters
 * object the camera engine shares, so the flash mode is read where the engine writes it.
 */
package com.evsavia.flashlight.camera

import android.Manifest
import android.content.Intent
import com.evsavia.flashlight.attachPreview
import com.evsavia.flashlight.backCamera
import com.evsavia.flashlight.idle
import com.evsavia.flashlight.idleUntil
import com.obrinex.flashlight.R
import com.otaliastudios.cameraview.controls.Flash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {

    @Test
    fun opensLitAndStartButtonTogglesTheTorch() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val parameters = backCamera()
        val camera = Robolectric.buildActivity(CameraActivity::class.java, Intent(app, CameraActivity::class.java)).setup().get()
        idle()
        attachPreview(camera.binding.cameraView)
        idleUntil { parameters.flashMode == "torch" }

        assertTrue(camera.binding.cameraView.isOpened)
        assertEquals(Flash.TORCH, camera.binding.cameraView.flash)
        assertEquals("torch", parameters.flashMode)

        camera.binding.imgStart.performClick()
        idleUntil { parameters.flashMode == "off" }
        assertEquals(Flash.OFF, camera.binding.cameraView.flash)
        assertEquals("off", parameters.flashMode)
        // createdFromResId names the resource the drawable was built from, so this checks that the
        // button shows ic_button_off once the torch is off.
        assertEquals(R.drawable.ic_button_off, shadowOf(camera.binding.imgStart.drawable).createdFromResId)
    }
}
