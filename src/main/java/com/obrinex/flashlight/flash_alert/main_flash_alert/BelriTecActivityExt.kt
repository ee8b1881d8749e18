/*
 * Stores the opposite of AlertStateHelper.isFlashingPhone() under STATE_FLASH_PHONE, then sets the
 * incoming-call switch from that helper's next reading.
 */
package com.obrinex.flashlight.flash_alert.main_flash_alert

import com.obrinex.flashlight.ultil.AlertStateHelper
import com.orhanobut.hawk.Hawk

fun BelriTecActivity.syncFlashSwitch() {
    Hawk.put("STATE_FLASH_PHONE", !AlertStateHelper.isFlashingPhone())
    mBinding.swInComingCall.isChecked =
        AlertStateHelper.isFlashingPhone()
}
