/*
 * Drives MagnifierActivity on the camera that backCamera() registers. With the camera permission
 * granted, the test waits for the camera to open, then checks that the flash, zoom and capture
 * controls reach the camera's shared parameters and that the gallery button starts GalleyActivity.
 * With the permission refused, the permission layout must stay on screen and the camera must stay
 * shut.
 */
package com.evsavia.flashlight.activity.magnifier

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import com.evsavia.flashlight.activity.gallery.GalleyActivity
import com.evsavia.flashlight.attachPreview
import com.evsavia.flashlight.backCamera
import com.evsavia.flashlight.idle
import com.evsavia.flashlight.idleUntil
import com.orhanobut.hawk.Hawk
import com.otaliastudios.cameraview.controls.Flash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MagnifierActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun start() =
        Robolectric.buildActivity(MagnifierActivity::class.java, Intent(app, MagnifierActivity::class.java)).setup().get()

    @Test
    fun flashZoomAndCaptureRunOnTheOpenCamera() {
        // The permission is granted before start(), so the activity is expected to hide the
        // permission layout and show the camera controls.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val parameters = backCamera()
        val magnifier = start()
        idle()
        // The preview gets a surface only through attachPreview, so the test waits for the camera
        // to open only after this call.
        attachPreview(magnifier.binding.cameraView)
        idleUntil { magnifier.binding.cameraView.isOpened }
        assertEquals(View.GONE, magnifier.binding.permissionLayout.visibility)
        assertEquals(View.VISIBLE, magnifier.binding.controlsLayout.visibility)
        assertTrue(magnifier.binding.cameraView.isOpened)

        magnifier.binding.flashButton.performClick()
        idleUntil { parameters.flashMode == "torch" }
        assertEquals("torch", parameters.flashMode)

        // Progress 50 is expected to give a CameraView zoom of 0.5. With backCamera's max-zoom of
        // 4, that is 0.5 × 4 = index 2 in the parameters, the 200 entry of zoom-ratios.
        magnifier.binding.zoomSeekBar.progress = 50
        idleUntil { parameters.zoom == 2 }
        assertEquals(0.5f, magnifier.binding.cameraView.zoom, 0.01f)
        assertEquals(2, parameters.zoom)

        magnifier.binding.captureButton.performClick()
        // Only the start of the capture is checked, through isTakingPicture; no saved picture is
        // looked for.
        idleUntil { magnifier.binding.cameraView.isTakingPicture }
        assertTrue(magnifier.binding.cameraView.isTakingPicture)

        magnifier.binding.galleryButton.performClick()
        assertEquals(GalleyActivity::class.java.name, shadowOf(magnifier).nextStartedActivity.component!!.className)
    }

    @Test
    fun refusedCameraKeepsThePermissionLayout() {
        val magnifier = start()
        assertEquals(View.VISIBLE, magnifier.binding.permissionLayout.visibility)

        // Request code 1 with a denied result. SHOULD_SHOW_REQUEST is read with a default of true,
        // so the assertion passes only if the activity stored false.
        magnifier.onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(View.VISIBLE, magnifier.binding.permissionLayout.visibility)
        assertFalse(Hawk.get("SHOULD_SHOW_REQUEST", true))
        assertFalse(magnifier.binding.cameraView.isOpened)
    }
}
