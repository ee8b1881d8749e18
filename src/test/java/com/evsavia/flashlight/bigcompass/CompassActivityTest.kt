/*
 * Feeds sensor events through the shadow SensorManager to CompassActivity and checks the heading
 * text, the direction letter, the rotation of the compass rose and the warning view. Each test
 * registers its sensors before start(), so the activity finds them as it is set up. The rose is
 * expected to turn by minus the azimuth, so a heading of 270° gives a rotation of -270. The last
 * test registers a camera with CameraManager and checks that the button switches its torch.
 */
package com.evsavia.flashlight.bigcompass

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.view.View
import android.widget.TextView
import com.obrinex.flashlight.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class CompassActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is the shadow of the application's SensorManager; sensors added to it and events sent
     * through it reach the listeners the activity registered.
     */
    private val sensors = shadowOf(app.getSystemService(SensorManager::class.java))

    // Activities on a phone have a display context (the compass reads the display's rotation).
    @Before
    fun displayContexts() {
        // Cleared again in plainContexts, so the property holds only while this class's tests run.
        System.setProperty("robolectric.createActivityContexts", "true")
    }

    @After
    fun plainContexts() {
        System.clearProperty("robolectric.createActivityContexts")
    }

    private fun sensor(type: Int) = ShadowSensor.newInstance(type).also { sensors.addSensor(it) }

    private fun start() = Robolectric.buildActivity(CompassActivity::class.java, Intent(app, CompassActivity::class.java)).setup().get()

    private fun CompassActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun rotationVectorTurnsTheDial() {
        // Only the rotation-vector sensor is registered here, and the warning view is expected to
        // be visible.
        val rotation = sensor(Sensor.TYPE_ROTATION_VECTOR)
        val compass = start()
        // Lying flat, turned 90° counter-clockwise about the vertical: the phone's top faces west.
        val half = Math.toRadians(45.0)
        sensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(rotation).setValues(floatArrayOf(0f, 0f, Math.sin(half).toFloat(), Math.cos(half).toFloat())).build())

        assertEquals("270°", compass.text(R.id.azimuth_text))
        assertEquals("W", compass.text(R.id.direction_text))
        assertEquals(-270f, compass.findViewById<View>(R.id.compass_rose_image).rotation, 0.5f)
        assertEquals(View.VISIBLE, compass.findViewById<View>(R.id.sensor_warning).visibility)
    }

    @Test
    fun accelerometerAndMagnetometerTurnTheDialWithoutRotationVector() {
        val accelerometer = sensor(Sensor.TYPE_ACCELEROMETER)
        val magnetometer = sensor(Sensor.TYPE_MAGNETIC_FIELD)
        val compass = start()
        // Flat on a table with magnetic north along the phone's right edge: its top faces west.
        repeat(10) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(0f, 0f, 9.81f)).build())
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer).setValues(floatArrayOf(30f, 0f, -40f)).build())
        }

        assertEquals("270°", compass.text(R.id.azimuth_text))
        assertEquals(-270f, compass.findViewById<View>(R.id.compass_rose_image).rotation, 0.5f)
    }

    @Test
    fun torchButtonLightsTheTorch() {
        // A camera with a maximum torch strength level of 1, registered as id "0" before start(),
        // is the camera the button is expected to switch.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_STRENGTH_MAXIMUM_LEVEL, 1)
        val cameras = shadowOf(app.getSystemService(CameraManager::class.java))
        cameras.addCamera("0", characteristics)
        val compass = start()
        val button = compass.findViewById<TextView>(R.id.txt_on_off)

        // Each click toggles the torch. The first turns it on and sets the text to
        // turn_off_flashlight; the second turns it off and sets turn_on_flashlight.
        button.performClick()
        assertTrue(cameras.getTorchMode("0"))
        assertEquals(compass.getString(R.string.turn_off_flashlight), button.text.toString())

        button.performClick()
        assertFalse(cameras.getTorchMode("0"))
        assertEquals(compass.getString(R.string.turn_on_flashlight), button.text.toString())
    }
}
