package app.tasks6

import com.obrinex.flashlight.paywall.paywall_onboarding.PayWallOnboardingChristmasActivity
import com.google.firebase.firestore.core.OnlineState
import com.google.firebase.firestore.remote.d_2
import com.google.firebase.firestore.util.Assert
import java.util.Locale

/**
 * kind 0 requires a PayWallOnboardingChristmasActivity target and any other kind a d_2 target; a
 * mismatched target throws ClassCastException.
 */
class SwitchedRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // com.obrinex.flashlight.paywall.paywall_onboarding.PayWallOnboardingChristmasActivity
            0 -> (target as PayWallOnboardingChristmasActivity).apply {
                if (this.isActive(PayWallOnboardingChristmasActivity@  this)) {
                    dialogBuySuccess.show()
                }
            }

            // com.google.firebase.firestore.remote.d_2: online state timeout, switches to offline
            else -> (target as d_2).run {
                c = null
                Assert.b(a == OnlineState.UNKNOWN, "Timer should be canceled if we transitioned to a different state.")
                // Locale.ENGLISH keeps the digits fixed whatever the device locale, so this reads
                // "within 10 seconds".
                a("Backend didn't respond within %d seconds\n".format(Locale.ENGLISH, 10))
                b(OnlineState.OFFLINE)
            }
        }
    }
}
