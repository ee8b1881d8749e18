package app.tasks6

import com.obrinex.flashlight.paywall.paywall_onboarding.PayWallOnboardingChristmasActivity

/**
 * kind 0 requires a PayWallOnboardingChristmasActivity target and shows its success dialog. (The
 * other kind, Firestore's OnlineStateTracker timeout that switches to offline, is left out:
 * Firestore is only a small stand-in without those internals, and nothing posts it.)
 */
class SwitchedRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // com.obrinex.flashlight.paywall.paywall_onboarding.PayWallOnboardingChristmasActivity
            0 -> (target as PayWallOnboardingChristmasActivity).apply {
                if (this.isActive(PayWallOnboardingChristmasActivity@  this)) {
                    buySuccessDialog?.show()
                }
            }
        }
    }
}
