package r4

import android.view.View
import com.obrinex.flashlight.ear_money.paywall.screen.paywall04.PaywallActivity04
import com.obrinex.flashlight.ear_money.paywall.screen.paywall04.selectProduct

/** Paywall 04's second product card: selects the secondary product. */
class SelectSecondProductListener(private val activity: PaywallActivity04) : (View) -> Unit {
    override fun invoke(view: View) = activity.selectProduct(1)
}
