/*
 * Records each toggle of the automatic-flash switch: it reports an on or off event through the
 * setting screen, then stores the new state in Hawk.
 */
package settings

import android.widget.CompoundButton
import com.obrinex.flashlight.ui.setting.SettingActivity
import com.orhanobut.hawk.Hawk

class AutoFlashSwitchListener(private val activity: SettingActivity) :CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            activity.tracking("SettingScr_Auto_On")
        } else {
            activity.tracking("SettingScr_Auto_Off")
        }
        Hawk.put("STATE_AUTOMATIC_FLASH", isChecked)
    }
}
