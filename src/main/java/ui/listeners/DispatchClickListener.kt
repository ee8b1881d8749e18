package ui.listeners

import android.view.View
import com.obrinex.flashlight.flash_alert.advance_option.AdvanceOptionActivity
import com.obrinex.flashlight.ultil.AlertStateHelper
import com.orhanobut.hawk.Hawk

/**
 * The "do not flash while using the phone" row of AdvanceOptionActivity (kind 0, the only one in
 * use): flips FLASH_WHEN_USING, which PhoneReceiver and NotificationService read.
 */
class DispatchClickListener(
    private val activity: AdvanceOptionActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        Hawk.put("FLASH_WHEN_USING", !AlertStateHelper.isFlashWhenUsing())
        // The switch reads the flag back after the write, so it shows the stored value.
        activity.mBinding.swDoNotFlash.setChecked(AlertStateHelper.isFlashWhenUsing())
        if (AlertStateHelper.isFlashWhenUsing()) {
            activity.tracking("AlertAdvanced_DoNotFlash_On")
        } else activity.tracking("AlertAdvanced_DoNotFlash_Off")
    }
}
