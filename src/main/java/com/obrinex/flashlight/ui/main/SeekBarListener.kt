/*
 * Keeps the brightness animation in step with the seekbar. On Android 13 and later, each progress
 * change also becomes the torch strength, saved to Hawk and reapplied while bright mode is on.
 */
package com.obrinex.flashlight.ui.main

import android.os.Build
import android.util.Log
import android.widget.SeekBar

import com.orhanobut.hawk.Hawk

class SeekBarListener(private val activity: MainActivity) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // With pendingState 4, progress 3 sets the animation to 0.75.
        val progressValue = (progress.toFloat() / activity.pendingState).toFloat()
        activity.mBinding.bottomSheet.lottieBrightness.setProgress(progressValue)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Strength is stored 1-based, so progress 0 saves 1; setupBrightnessSeekBar subtracts
            // the 1 again.
            val brightness = progress + 1
            Log.e("DevLog", "onProgressChanged: $brightness $progress")
            val flashLightUtils = activity.flashLightUtils
            Log.e("DevLog", "setFlashlightStrength: $brightness")
            flashLightUtils.strength.set(brightness)
            Hawk.put("BRIGHTNESS", brightness)
            if (activity.flashMode == 0 && activity.flashOn) {
                try {
                    activity.flashLightUtils.turnFlashAndroid13(activity.baseContext, true)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
