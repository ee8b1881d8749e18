package n

import android.view.View
import com.obrinex.flashlight.ear_money.paywall.screen.paywall05.PaywallActivity05
import com.obrinex.flashlight.ear_money.paywall.screen.paywall05.setupBottom

/**
 * Posted on paywall 05's top layout ([view]) once it is laid out: from then on the overlay follows
 * the bottom sheet's slide. The screen posts kind 2, the only kind it has.
 */
class ViewPostRunnable(private val activity: PaywallActivity05, kind: Int, view: View) : Runnable {
    override fun run() = activity.setupBottom()
}
