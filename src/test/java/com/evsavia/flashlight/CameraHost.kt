package com.evsavia.flashlight

import android.hardware.Camera
import android.media.CamcorderProfile
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.os.Looper
import com.otaliastudios.cameraview.CameraView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera

/**
 * A phone with one back camera (Camera1, as the camera library uses it) that has a torch and a
 * 4x zoom. Returns the camera's parameters, which the library's engine shares once it opens it.
 */
fun backCamera(): Camera.Parameters {
    ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
    for (quality in intArrayOf(CamcorderProfile.QUALITY_HIGH, CamcorderProfile.QUALITY_LOW, CamcorderProfile.QUALITY_480P)) {
        ShadowCamcorderProfile.addProfile(0, quality,
            ShadowCamcorderProfile.createProfile(0, quality, 2, 2, 1_000_000, 30, 640, 480, 3, 96_000, 44_100, 1))
    }
    val camera = Camera.open(0)
    val parameters = camera.parameters
    shadowOf(parameters).setSupportedFlashModes("off", "torch")
    parameters.set("zoom-supported", "true")
    parameters.set("max-zoom", "4")
    parameters.set("zoom-ratios", "100,150,200,300,400")
    camera.release()
    return parameters
}

/** Lets the camera thread and the main looper run for about [millis] ms. */
fun idle(millis: Long = 1500) {
    repeat((millis / 50).toInt()) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Runs the camera thread and the main looper until [done] holds, for at most 5 s. */
fun idleUntil(done: () -> Boolean) {
    var waited = 0
    while (!done() && waited < 5000) {
        idle(50)
        waited += 50
    }
}

/** The host draws no surface by itself: hands the preview's SurfaceView a 640x480 surface. */
fun attachPreview(cameraView: CameraView) {
    fun find(v: View): SurfaceView? = v as? SurfaceView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    val holder = shadowOf(find(cameraView)!!).fakeSurfaceHolder
    holder.callbacks.toList().forEach {
        it.surfaceCreated(holder)
        it.surfaceChanged(holder, 0, 640, 480)
    }
    idle()
}
