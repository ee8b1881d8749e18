package app.dialog

import android.view.View
import com.obrinex.flashlight.extension.clickWithButtonEffect
import com.obrinex.flashlight.flash_alert.dialog.DialogPhonePermission
import com.obrinex.flashlight.ui.calnoria.LedFullScreenActivity
import com.obrinex.flashlight.ui.onboarding.OnboardingActivity

class ScreenClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Other kinds reset imgSwitch to full size, then grow it by 0.1 over 200 ms and show the
        // last onboarding page; resetting first stops repeated taps from compounding the scale.
        when (kind) {
            0 -> (target as DialogPhonePermission).run { view.clickWithButtonEffect { onAllow?.let { it() } } }
            1 -> (target as LedFullScreenActivity).finish()
            else -> (target as OnboardingActivity).run { mBinding.imgSwitch.apply { scaleX = 1f; scaleY = 1f }; mBinding.imgSwitch.animate().scaleXBy(0.1f).scaleYBy(0.1f).setDuration(200).withEndAction { showLastPage() } }
        }
    }
}
