package ui.listeners

import android.view.View
import com.obrinex.flashlight.flash_alert.advance_option.AdvanceOptionActivity
import com.obrinex.flashlight.ultil.AlertStateHelper
import com.orhanobut.hawk.Hawk

/**
 * The mute-mode row of AdvanceOptionActivity: flips MUTE_ENABLE, which the receivers read while
 * the ringer is silent.
 */
class MuteToggleClickListener(private val activity: AdvanceOptionActivity) : View.OnClickListener {
    override fun onClick(p0: View?) {
        Hawk.put("MUTE_ENABLE", !AlertStateHelper.isMuteEnabled())
        activity.mBinding.swMute.setChecked(AlertStateHelper.isMuteEnabled())
        if (AlertStateHelper.isMuteEnabled()) {
            activity.tracking("AlertAdvanced_EnableFlash_Mute_On")
        } else activity.tracking("AlertAdvanced_EnableFlash_Mute_Off")
    }
}
