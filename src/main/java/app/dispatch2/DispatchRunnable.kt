package app.dispatch2

import com.obrinex.ads.offline.EcoOffline
import com.obrinex.flashlight.paywall.paywall30percent.PayWall30PercentActivity
import com.obrinex.flashlight.ui.lanvatia.LanvaTiaActivity
import com.obrinex.flashlight.ui.splash.SplashActivity

/**
 * Runs one callback chosen by type; payload must be the class that branch casts to, or the cast
 * throws. Kind 0 shows the 30 % paywall's success dialog, kind 2 loads the offline-ad cache for
 * LanvaTia, kind 3 dismisses the splash screen's dialog over its ads. (Type 1, an IapActivity
 * billing step named `IapExtensionKt$initBilling$1.onBillingReady`, which no file holds, type 4,
 * material's package-private SearchViewAnimationHelper, and the default, firebase-messaging's
 * package-private WithinAppServiceConnection, are left out: none compiles here and nothing posts
 * them.)
 */
class DispatchRunnable(private val payload: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val activityInitial = payload as PayWall30PercentActivity
                // The dialog is shown only if the activity still reports itself active when this
                // runs.
                if (activityInitial.isActive(activityInitial)) {
                    activityInitial.buySuccessDialog.show()
                }
            }
            2 -> {
                val activity = payload as LanvaTiaActivity
                val ecoOffline = EcoOffline()
                ecoOffline.context = activity
                ecoOffline.loadCache()
            }
            3 -> {
                val activity = payload as SplashActivity
                activity.interstitialAdsManager?.dismissDialogOverAds()
            }
        }
    }
}
