package s4

import android.view.View
import com.obrinex.flashlight.ear_money.paywall.screen.paywall05.PaywallActivity05
import com.obrinex.flashlight.ear_money.paywall.screen.paywall05.showAllPlans

/** Paywall 05's "show all plans" / "show less" link: switches between one plan and all three. */
class ShowPlanClickAction(private val activity: PaywallActivity05) : (View) -> Unit {
    override fun invoke(view: View) = activity.showAllPlans(!activity.isShowAllPlan)
}
