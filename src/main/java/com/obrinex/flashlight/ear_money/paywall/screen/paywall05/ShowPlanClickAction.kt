package com.obrinex.flashlight.ear_money.paywall.screen.paywall05

import android.view.View

/** Paywall 05's "show all plans" / "show less" link: switches between one plan and all three. */
class ShowPlanClickAction(private val activity: PaywallActivity05) : (View) -> Unit {
    override fun invoke(view: View) = activity.showAllPlans(!activity.isShowAllPlan)
}
