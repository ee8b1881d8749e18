/*
 * Shows a compass screen that turns motion-sensor readings into a heading for the compass view,
 * next to a flashlight toggle, a camera shortcut and a settings button. onResume registers for the
 * rotation-vector sensor when it exists, or else for the magnetometer and accelerometer, and
 * onPause unregisters them, so the two must stay paired. onSensorChanged handles both sources: it
 * either low-pass filters raw readings or remaps the rotation vector to the display rotation, and
 * both end in compassView.setAzimuth. Flashlight state lives in flashlightController, and
 * updateFlashlightButton reads it after each toggle and on resume. Open-app ad callbacks show or
 * hide the loading view that onCreate adds to the ad container.
 */
package com.evsavia.flashlight.bigcompass

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.obrinex.flashlight.R
import com.google.android.gms.ads.appopen.AppOpenAd
import com.obrinex.flashlight.FlashLightApplication as FlashlightApplication
import com.evsavia.flashlight.camera.CameraActivity
import com.obrinex.flashlight.ui.setting.SettingActivity
import com.obrinex.flashlight.ultil.ads.appopen.AppOpenManager
import com.evsavia.flashlight.utils.ads.app_open.AppOpenManagerObserver
import com.orhanobut.hawk.Hawk
import com.obrinex.flashlight.analystic.AnalyticsManager as AnalyticsTracker
import org.koin.android.ext.android.get
import app.flashlight.core.ui.dialog.permission.PermissionDialog
import app.flashlight.core.ui.dialog.permission.PermissionDialogListener
import app.flashlight.core.compass.Azimuth
import app.flashlight.core.compass.DisplayRotation
import app.flashlight.core.compass.PermissionDeniedRunnable
import app.flashlight.core.compass.ReenableCameraRunnable
import app.flashlight.core.compass.ReenableSettingRunnable
import app.flashlight.core.compass.RotationVector
import app.flashlight.core.compass.SoundOffAfterToggleRunnable
import app.flashlight.core.compass.SoundOffAfterTurnOffRunnable
import app.flashlight.core.compass.SoundOnRunnable
import app.flashlight.core.databinding.ActivityCompassBinding
import com.obrinex.flashlight.ultil.FlashLightUtils as FlashlightController
import app.flashlight.core.util.PermissionHelper

@SuppressLint("NonConstantResourceId")
class CompassActivity : AppCompatActivity(), PermissionDialogListener, View.OnClickListener,
    SensorEventListener, AppOpenManagerObserver {

    /**
     * Filtered magnetic field per axis, used only by the fallback path; it starts at zero, so with
     * alpha 0.97 a first reading of 50 stores only 1.5.
     */
    private val geomagneticValues = FloatArray(3)
    private val gravityValues = FloatArray(3)
    /**
     * Fallback-path heading in degrees, kept in [0, 360).
     */
    private var azimuth = 0f
    /**
     * Output buffers reused on every fallback magnetometer event, so that path allocates nothing
     * for them.
     */
    private val rotationMatrix = FloatArray(9)
    private val inclinationMatrix = FloatArray(9)
    private lateinit var binding: ActivityCompassBinding
    private lateinit var analyticsTracker: AnalyticsTracker
    private lateinit var permissionDialog: PermissionDialog
    private lateinit var sensorManager: SensorManager
    private lateinit var flashlightController: FlashlightController
    private lateinit var appOpenManager: AppOpenManager
    private lateinit var loadingView: View
    /**
     * Read only in onCreate from the Hawk key "sound"; decides whether the toggle starts a sound
     * runnable on a new thread.
     */
    private var soundEnabled: Boolean = false
    /**
     * Set only when no rotation-vector sensor exists.
     */
    private var magnetometer: Sensor? = null
    private var accelerometer: Sensor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compass)

        // binding must be set before any view below is touched or any sensor event arrives,
        // because every UI update goes through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_compass)

        // Resolved through Koin's get().
        analyticsTracker = get()
        analyticsTracker.logEvent(
            "CompassScr_Show"
        )

        permissionDialog = PermissionDialog(this, this)

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager

        flashlightController = get()

        // Runs before onResume and onClick read isOn or turnOnRequested.
        flashlightController.init()

        soundEnabled = Hawk.get("sound", false)

        binding.layoutCamera.setOnClickListener(this)
        binding.layoutSetting.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)
        binding.txtOnOff.setOnClickListener(this)

        // The same observer is registered again in onStart.
        appOpenManager = (application as FlashlightApplication).appOpenManager
        appOpenManager.registerObserver(this)

        // Inflated with the container as parent so it gets layout params, but not attached, then
        // added by hand and hidden until an ad callback shows it.
        loadingView = LayoutInflater.from(this)
            .inflate(R.layout.layout_loading_ads, binding.adContainer, false)
        loadingView.visibility = View.GONE
        binding.adContainer.addView(loadingView)
    }

    override fun onPause() {
        super.onPause()
        // Removes every sensor this listener holds, whichever path onResume took, so the next
        // onResume registers fresh.
        sensorManager.unregisterListener(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray,
    ) {
        // Code 1 is the one passed to requestPermissions in onClick. An empty grantResults, such
        // as from a cancelled request, is treated as denial.
        when (requestCode) {
            1 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera()
                } else {
                    runOnUiThread(PermissionDeniedRunnable(this))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Sets the button from the controller's state before sensor setup, which may return early.
        updateFlashlightButton()

        // run is inline, so each return inside it leaves onResume itself and the rotation-vector
        // registration below is skipped.
        val rotationVectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
            ?: run {
                /**
                 * Alternative way to get phone orientation: uses gravity sensor and magnetic field sensor
                 */
                magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
                accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

                val accelerometer = accelerometer
                val geomagnetic = magnetometer
                // Without both sensors nothing is registered and the view never receives a
                // heading.
                if (accelerometer == null || geomagnetic == null) {
                    binding.sensorWarning.visibility = View.INVISIBLE
                    return
                }

                // Both registrations are attempted even if the first fails. registerListener
                // returns false when a sensor can't be registered.
                val geomagneticSensorRegistered = sensorManager.registerListener(
                    this, geomagnetic, SensorManager.SENSOR_DELAY_FASTEST
                )
                val accelerometerSensorRegistered = sensorManager.registerListener(
                    this, accelerometer, SensorManager.SENSOR_DELAY_FASTEST
                )
                if (!geomagneticSensorRegistered || !accelerometerSensorRegistered) {
                    binding.sensorWarning.visibility = View.INVISIBLE
                }
                return
            }

        val sensorRegistered = sensorManager.registerListener(
            this,
            rotationVectorSensor,
            SensorManager.SENSOR_DELAY_FASTEST
        )
        if (!sensorRegistered) {
            binding.sensorWarning.visibility = View.INVISIBLE
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        // An accelerometer event only updates the filter. The heading is recomputed only on
        // magnetometer events, using the latest gravity value.
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            val alpha = 0.97f
            // Exponential low-pass filter, new = 0.97·old + 0.03·reading. From zero, a steady 9.81
            // gives 0.294 after one sample and about half its value after 23 samples (0.97^23 ≈
            // 0.50).
            gravityValues[0] = alpha * gravityValues[0] + (1 - alpha) * event.values[0]
            gravityValues[1] = alpha * gravityValues[1] + (1 - alpha) * event.values[1]
            gravityValues[2] = alpha * gravityValues[2] + (1 - alpha) * event.values[2]
        }
        Log.d("LAM", "updateCompass: ${event.sensor.type}")
        if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            val alpha = 0.97f
            geomagneticValues[0] = alpha * geomagneticValues[0] + (1 - alpha) * event.values[0]
            geomagneticValues[1] = alpha * geomagneticValues[1] + (1 - alpha) * event.values[1]
            geomagneticValues[2] = alpha * geomagneticValues[2] + (1 - alpha) * event.values[2]

            // Fails, leaving the heading unchanged, while gravity is near zero, for example before
            // any accelerometer sample has raised gravityValues from zero.
            val success = SensorManager.getRotationMatrix(
                rotationMatrix,
                inclinationMatrix,
                gravityValues,
                geomagneticValues
            )
            if (success) {
                val orientation = FloatArray(3)
                SensorManager.getOrientation(rotationMatrix, orientation)
                azimuth = Math.toDegrees(orientation[0]
                        .toDouble()).toFloat() // orientation contains: azimuth, pitch and roll
                // getOrientation yields an azimuth in [-180, 180] degrees after conversion. Adding
                // 360 and taking the remainder maps it into [0, 360); for example, -90 becomes
                // 270.
                azimuth = (azimuth + 360) % 360
                binding.compassView.setAzimuth(Azimuth(azimuth))
            }
        } else if (event.sensor.type == Sensor.TYPE_ROTATION_VECTOR) {
            // Only x, y and z are kept; getRotationMatrixFromVector derives the scalar part from
            // them.
            val rotationVector = RotationVector(
                event.values[0],
                event.values[1],
                event.values[2],
            )
            updateCompass(rotationVector)
            // Each rotation-vector event makes sensorWarning visible; the failure branches in
            // onResume set it to INVISIBLE.
            if (binding.sensorWarning.visibility == View.INVISIBLE || binding.sensorWarning.visibility == View.GONE) {
                binding.sensorWarning.visibility = View.VISIBLE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        appOpenManager.registerObserver(this)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Called by AppOpenManager. The ad is shown only while this activity is neither finishing nor
     * destroyed, with the loading view visible behind it.
     */
    override fun lifecycleStart(ad: AppOpenAd, appOpenManager: AppOpenManager) {
        if (isActivityActive()) {
            loadingView.visibility = View.VISIBLE
            ad.show(this)
        }
    }

    override fun lifecycleStop() {
        if (isActivityActive()) {
            loadingView.visibility = View.GONE
        }
    }

    override fun lifecycleShowAd() {
        if (isActivityActive()) {
            loadingView.visibility = View.VISIBLE
        }
    }

    /**
     * Any rotation other than 90, 180 or 270 falls back to ROTATION_0. The display is queried up
     * to three times for one decision.
     */
    private fun updateCompass(rotationVector: RotationVector) {
        val deviceRotation = if (getCurrentDisplay().rotation == Surface.ROTATION_90) {
            DisplayRotation.ROTATION_90
        } else if (getCurrentDisplay().rotation == Surface.ROTATION_180) {
            DisplayRotation.ROTATION_180
        } else if (getCurrentDisplay().rotation == Surface.ROTATION_270) {
            DisplayRotation.ROTATION_270
        } else {
            DisplayRotation.ROTATION_0
        }

        val realOrientation = getPhoneOrientation(rotationVector, deviceRotation)
        binding.compassView.setAzimuth(Azimuth(realOrientation))
    }

    /**
     * Remaps the device axes so the azimuth is measured along the screen's current up direction;
     * in ROTATION_90, for example, device Y becomes the new X and -X the new Y. The result is in
     * [-180, 180] and is not wrapped the way the fallback path wraps it, so a westward heading
     * arrives as -90.
     */
    private fun getPhoneOrientation(
        vector: RotationVector,
        deviceRotation: DisplayRotation,
    ): Float {
        val rotationMatrix = FloatArray(9)
        SensorManager.getRotationMatrixFromVector(
            rotationMatrix,
            floatArrayOf(vector.x, vector.y, vector.z)
        )

        // A separate output array is needed because remapCoordinateSystem must not write into its
        // input matrix.
        val adjustedRotationMatrix = FloatArray(9)
        when (deviceRotation) {
            DisplayRotation.ROTATION_0 -> {
                SensorManager.remapCoordinateSystem(
                    rotationMatrix,
                    SensorManager.AXIS_X,
                    SensorManager.AXIS_Y,
                    adjustedRotationMatrix,
                )
            }
            DisplayRotation.ROTATION_90 -> {
                SensorManager.remapCoordinateSystem(
                    rotationMatrix,
                    SensorManager.AXIS_Y,
                    SensorManager.AXIS_MINUS_X,
                    adjustedRotationMatrix,
                )
            }
            DisplayRotation.ROTATION_180 -> {
                SensorManager.remapCoordinateSystem(
                    rotationMatrix,
                    SensorManager.AXIS_MINUS_X,
                    SensorManager.AXIS_MINUS_Y,
                    adjustedRotationMatrix,
                )
            }
            DisplayRotation.ROTATION_270 -> {
                SensorManager.remapCoordinateSystem(
                    rotationMatrix,
                    SensorManager.AXIS_MINUS_Y,
                    SensorManager.AXIS_X,
                    adjustedRotationMatrix,
                )
            }
        }

        val orientation = FloatArray(3)
        SensorManager.getOrientation(adjustedRotationMatrix, orientation)

        return Math.toDegrees(orientation[0].toDouble()).toFloat()
    }

    private fun getCurrentDisplay(): Display {
        // Context.display exists from API 30; older versions use the windowManager default
        // display.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display as Display
        } else {
            windowManager.defaultDisplay
        }
    }

    /**
     * Guards the ad callbacks, which can arrive after the activity has started finishing.
     */
    private fun isActivityActive(): Boolean {
        return !isFinishing && !isDestroyed
    }

    override fun onClick(v: View?) {
        // v is assumed non-null; only the four views registered in onCreate route clicks here.
        when (v!!.id) {
            R.id.layout_setting -> {
                // event setting button clicked
                analyticsTracker.logEvent(
                    "CompassScr_ButtonSetting_Clicked"
                )
                // Disabled so repeated taps do nothing, and ReenableSettingRunnable is posted to
                // run 1000 ms later on this thread's looper.
                binding.layoutSetting.isEnabled = false
                Handler().postDelayed(ReenableSettingRunnable(this), 1000)
                openSetting()
            }

            R.id.layout_camera -> {
                // event camera button clicked
                analyticsTracker.logEvent(
                    "CompassScr_ButtonCamera_Clicked"
                )
                binding.layoutCamera.isEnabled = false
                Handler().postDelayed(ReenableCameraRunnable(this), 1000)
                // With permission, a tap turns off a lit torch instead of opening the camera;
                // otherwise it cancels any pending torch request and then opens the camera.
                if (PermissionHelper.hasPermissions(this, PermissionHelper.CAMERA_PERMISSIONS)) {
                    if (flashlightController.isOn) {
                        flashlightController.setFlash(this, false)
                    } else {
                        if (flashlightController.turnOnRequested) {
                            flashlightController.requestTorch(false, false)
                        }
                        openCamera()
                    }
                } else {
                    // Shows the rationale dialog after a previous denial, otherwise the system
                    // prompt with code 1. Below API 23 this branch does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                            permissionDialog.show()
                        } else {
                            ActivityCompat.requestPermissions(
                                this,
                                PermissionHelper.CAMERA_PERMISSIONS,
                                1
                            )
                        }
                    }
                }
            }
            // Three cases: the torch is on (turn it off and clear the pending request), it is off
            // with no request (request it on), or it is requested but not yet lit (withdraw the
            // request). Each case logs its event and, when soundEnabled is true, starts a sound
            // runnable on a new thread.
            R.id.txt_on_off -> {
                if (flashlightController.isOn) {
                    flashlightController.setFlash(this, false)
                    if (flashlightController.turnOnRequested) {
                        flashlightController.turnOnRequested = false
                    }
                    if (soundEnabled) {
                        Thread(SoundOffAfterToggleRunnable(this)).start()
                    }
                    analyticsTracker.logEvent(
                        "CompassScr_ButtonTurnOff_Clicked"
                    )
                } else {
                    if (!flashlightController.turnOnRequested) {
                        // event button turn on flashlight clicked
                        analyticsTracker.logEvent(
                            "CompassScr_ButtonTurnOn_Clicked"
                        )
                        flashlightController.requestTorch(true, false)
                        if (soundEnabled) {
                            Thread(SoundOnRunnable(this)).start()
                        }
                    } else {
                        // event button turn off flashlight clicked
                        analyticsTracker.logEvent(
                            "CompassScr_ButtonTurnOff_Clicked"
                        )
                        flashlightController.requestTorch(false, false)
                        if (soundEnabled) {
                            Thread(SoundOffAfterTurnOffRunnable(this)).start()
                        }
                    }
                }
                // Updates the label right away from the controller's current state.
                updateFlashlightButton()
            }
            R.id.img_back -> {
                analyticsTracker.logEvent("CompassScr_ButtonBack_Clicked")
                onBackPressed()
            }
        }
    }

    override fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Points the app-details settings screen at a package name given as a literal string.
        val uri = Uri.parse("package:com.obrinex.flashlight")
        intent.data = uri
        startActivity(intent)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    private fun openCamera() {
        val intent = Intent(this, CameraActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Releases the controller before the camera activity starts. CLEAR_TOP reuses an existing
        // CameraActivity in the task, and request code 99 is passed with the intent.
        flashlightController.release()
        startActivityForResult(intent, 99)
    }

    private fun openSetting() {
        val intent = Intent(this, SettingActivity::class.java)
        startActivity(intent)
    }

    private fun updateFlashlightButton() {
        // A pending turn-on request already counts as on, so the button offers to turn it off.
        if (flashlightController.turnOnRequested || flashlightController.isOn) {
            binding.txtOnOff.setText(R.string.turn_off_flashlight)
            binding.txtOnOff.setBackgroundResource(R.drawable.bg_turn_off_flash)
        } else {
            binding.txtOnOff.setText(R.string.turn_on_flashlight)
            binding.txtOnOff.setBackgroundResource(R.drawable.bg_buy_premium)
        }
    }
}
