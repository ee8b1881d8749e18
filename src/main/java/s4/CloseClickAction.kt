package s4

import android.view.View
import com.obrinex.flashlight.ear_money.paywall.screen.paywall05.PaywallActivity05

/** Paywall 05's close button. */
class CloseClickAction(private val activity: PaywallActivity05) : (View) -> Unit {
    override fun invoke(view: View) = activity.closePaywall()
}
