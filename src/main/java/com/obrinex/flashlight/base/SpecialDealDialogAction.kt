package com.obrinex.flashlight.base

import com.obrinex.flashlight.paywall.BasePaywallActivity

class SpecialDealDialogAction(
    private val dealType: BasePaywallActivity.ShowSpecialDealType,
    private val activity: BasePaywallActivity<*>,
) : () -> Unit {
    override fun invoke() {
        // Hành động phụ thuộc vào thứ tự khai báo của ShowSpecialDealType
        when (dealType.ordinal) {
            0 ->
                activity.showSpecialDeal(false)
            1 ->
                activity.showSpecialDeal(true)
            else -> {}
        }
    }
}
