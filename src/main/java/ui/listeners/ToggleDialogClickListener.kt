package ui.listeners

import android.view.View
import com.obrinex.flashlight.flash_alert.advance_option.AdvanceOptionActivity
import com.obrinex.flashlight.ultil.AlertStateHelper
import com.orhanobut.hawk.Hawk

/**
 * The vibrate-mode row of AdvanceOptionActivity (kind 0, the only one in use): flips
 * VIBRATE_ENABLE, which the receivers read while the ringer is on vibrate.
 */
class ToggleDialogClickListener(
    private val activity: AdvanceOptionActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        Hawk.put("VIBRATE_ENABLE", !AlertStateHelper.isVibrateEnabled())
        activity.mBinding.swVibrate.setChecked(AlertStateHelper.isVibrateEnabled())
        if (AlertStateHelper.isVibrateEnabled()) {
            activity.tracking("AlertAdvanced_EnableFlash_Vibrate_On")
        } else activity.tracking("AlertAdvanced_EnableFlash_Vibrate_Off")
    }
}
