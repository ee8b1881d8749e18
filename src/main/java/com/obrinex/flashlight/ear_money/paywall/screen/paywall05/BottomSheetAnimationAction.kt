package com.obrinex.flashlight.ear_money.paywall.screen.paywall05

import android.view.View
import com.obrinex.flashlight.databinding.LayoutActivity05BottomSheetBinding

/**
 * Paywall 05 opened from onboarding: reveals the single plan of the bottom [sheet], the comments,
 * the downloads and the users (500 ms after the start).
 */
class BottomSheetAnimationAction(
    private val activity: PaywallActivity05,
    private val sheet: LayoutActivity05BottomSheetBinding
) : () -> Unit {
    override fun invoke() {
        sheet.layoutOneProduct.visibility = View.VISIBLE
        activity.binding.rcvComment.visibility = View.VISIBLE
        activity.binding.layoutDownloads.visibility = View.VISIBLE
        activity.binding.layoutUser.visibility = View.VISIBLE
    }
}
