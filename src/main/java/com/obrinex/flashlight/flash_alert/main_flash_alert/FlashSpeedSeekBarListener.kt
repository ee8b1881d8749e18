/*
 * Saves a flash interval derived from the seek bar position on every change. When the drag ends,
 * it logs a tracking event whose name depends on the activity's purchase state.
 */
package com.obrinex.flashlight.flash_alert.main_flash_alert

import android.widget.SeekBar
import com.orhanobut.hawk.Hawk

class FlashSpeedSeekBarListener(private val activity: BelriTecActivity) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Higher progress gives a shorter interval: progress 0 stores 1500, 10 stores 1000 and 30
        // stores 0. The value is written while dragging, not only on release.
        Hawk.put("FLASHING_SPEED", 1500 - progress * 50)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (activity.isPurchase()) {
            activity.tracking("ProAlertScr_FlashSpeed_Clicked")
        } else {
            activity.tracking("FreeAlertScr_FlashSpeed_Clicked")
        }
    }
}
