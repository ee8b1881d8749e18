package com.obrinex.flashlight.ear_money.paywall.screen.paywall03

import android.view.View
import com.obrinex.flashlight.databinding.ActivityPaywall03Binding

/** Paywall 03 opened from onboarding: reveals the info, trial date and continue parts (1 s after the start). */
class InfoClickListener(
    activity: Paywall03Activity,
    private val binding: ActivityPaywall03Binding
) : () -> Unit {
    override fun invoke() {
        binding.layoutInfor.visibility = View.VISIBLE
        binding.layoutDateIap.visibility = View.VISIBLE
        binding.layoutContinue.visibility = View.VISIBLE
    }
}
