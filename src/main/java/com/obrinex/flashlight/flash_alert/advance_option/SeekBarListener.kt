/*
 * Saves each seek bar move to Hawk under BATTERY_LEVEL and shows it on the activity as progress
 * plus one percent. A tracking event with the final progress fires when the drag ends.
 */
package com.obrinex.flashlight.flash_alert.advance_option

import android.widget.SeekBar
import com.orhanobut.hawk.Hawk

class SeekBarListener(private val activity: AdvanceOptionActivity) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, p1: Int, p2: Boolean) {
        Hawk.put("BATTERY_LEVEL", p1)
        activity.mBinding.tvPercent.text = "${p1 + 1}%"
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        activity.tracking("AlertAdvanced_BatteryBelow_Change", "LevelBattery",
            seekBar?.progress.toString()
        )
    }
}
