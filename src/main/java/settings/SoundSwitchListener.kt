/*
 * Handles the sound switch: it sends an on or off tracking event through the setting screen, then
 * saves the checked state in Hawk storage.
 */
package settings

import android.widget.CompoundButton
import com.obrinex.flashlight.ui.setting.SettingActivity
import com.orhanobut.hawk.Hawk

class SoundSwitchListener(private val activity: SettingActivity) :CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            activity.tracking("SettingScr_Sound_On")
        } else {
            activity.tracking("SettingScr_Sound_Off")
        }
        Hawk.put("STATE_SOUND", isChecked)
    }
}
