package s4

import android.view.View
import com.obrinex.flashlight.ear_money.paywall.screen.paywall05.PaywallActivity05
import com.obrinex.flashlight.ear_money.paywall.screen.paywall05.updateSelectedPlan

/** Paywall 05's plan card 3: selects the lifetime plan. */
class Product3ClickAction(private val activity: PaywallActivity05) : (View) -> Unit {
    override fun invoke(view: View) = activity.updateSelectedPlan(2)
}
