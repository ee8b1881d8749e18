/*
 * Runs a simulated incoming call: the camera flash blinks at the stored speed, a coroutine on the
 * main thread pulses the vibrator, a background coroutine runs the call ticker, and two wave
 * animations play over a background image loaded with Glide. All three call buttons end the demo
 * through onBackPressed, which finishes the screen and stops blinking and vibration. onDestroy
 * stops the same two again and also cancels the ticker job, so the flash and vibration end even
 * when the screen closes some other way. The flash state is held in the injected FlashLightUtils,
 * so isBlinking is cleared by hand after each stopBlinking call.
 */
package com.obrinex.flashlight.flash_alert.demo_call

import android.os.Vibrator
import app.tasks3.DemoCallTicker
import com.bumptech.glide.Glide
import com.obrinex.flashlight.R
import com.obrinex.flashlight.base.BaseActivity
import com.obrinex.flashlight.databinding.ActivityDemoCallBinding
import com.obrinex.flashlight.extension.waveAnimation
import com.obrinex.flashlight.ultil.AlertStateHelper
import com.obrinex.flashlight.ultil.FlashLightUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class DemoCallActivity : BaseActivity<ActivityDemoCallBinding>() {
    val flashLightUtils by inject<FlashLightUtils>()
    lateinit var callLabel: String
    var tickCount = 0
    var isDemoRunning = false
    /**
     * Lateinit, so onDestroy checks whether it is initialized before cancelling it, in case
     * initView never ran.
     */
    lateinit var flashJob: Job
    /**
     * Nullable, so both stop paths can cancel it with a safe call even if it was never started.
     */
    var vibrationJob: Job? = null

    override fun getLayoutRes(): Int = R.layout.activity_demo_call

    override fun initData() {
    }

    override fun initView() {
        allow_show_open_ads = true
        tracking("IncomingCallDemoScr_Show")
        // The camera manager is set up here, before startBlinking is called further down.
        flashLightUtils.initCameraManager()
        callLabel = getString(R.string.incoming_call)
        // DemoCallTicker adds one to tickCount per 1000 ms on a background thread and shows it as
        // the call timer. isDemoRunning turns true only once this coroutine starts.
        flashJob = CoroutineScope(Dispatchers.Default).launch {
            isDemoRunning = true
            DemoCallTicker(this@DemoCallActivity).run()
        }
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrationJob = CoroutineScope(Dispatchers.Main).launch {
            // Vibrate for 200 ms, then pause for 350 ms, until cancelled
            while (isActive) {
                vibrator.vibrate(200L)
                // vibrate returns without waiting, so a new 200 ms pulse starts every 350 ms,
                // leaving about 150 ms of stillness between pulses. delay is also where cancel
                // takes effect.
                delay(350L)
            }
        }
        // The stored flashing speed is passed to the blinker as a Long.
        flashLightUtils.startBlinking(AlertStateHelper.getFlashingSpeed().toLong())
        Glide.with(this)
            .load(R.drawable.bg_demo_call)
            .into(mBinding.background)
        mBinding.background1.waveAnimation()
        mBinding.background2.waveAnimation()
    }

    override fun listener() {
        mBinding.acceptButton.setOnClickListener {
            // Accept, end and ignore all do the same thing: they close the demo. Nothing is
            // answered or rejected.
            onBackPressed()
        }
        mBinding.endCallButton.setOnClickListener {
            onBackPressed()
        }
        mBinding.ignoreButton.setOnClickListener {
            onBackPressed()
        }
    }

    override fun observeViewModel() {
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed has already started finishing the activity. The ticker
        // job keeps running until onDestroy cancels it.
        flashLightUtils.stopBlinking()
        flashLightUtils.isBlinking = false
        vibrationJob?.cancel()
    }

    override fun onDestroy() {
        if (::flashJob.isInitialized) flashJob.cancel()
        vibrationJob?.cancel()
        flashLightUtils.stopBlinking()
        flashLightUtils.isBlinking = false
        super.onDestroy()
    }

}
