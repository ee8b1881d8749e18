package r4

import androidx.activity.OnBackPressedCallback
import com.obrinex.flashlight.ear_money.paywall.screen.paywall04.PaywallActivity04

/** Back on paywall 04 closes it as its close button does. */
class BackPressedCallback04(private val activity: PaywallActivity04) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) = activity.closePaywall()
}
