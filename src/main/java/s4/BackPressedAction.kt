package s4

import androidx.activity.OnBackPressedCallback
import com.obrinex.flashlight.ear_money.paywall.screen.paywall05.PaywallActivity05

/** Back on paywall 05 closes it as its close button does. */
class BackPressedAction(private val activity: PaywallActivity05) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) = activity.closePaywall()
}
