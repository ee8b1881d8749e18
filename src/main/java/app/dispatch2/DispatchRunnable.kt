package app.dispatch2

import android.animation.AnimatorSet
import android.util.Log
import com.obrinex.ads.offline.EcoOffline
import com.obrinex.flashlight.paywall.paywall30percent.PayWall30PercentActivity
import com.obrinex.flashlight.ui.iap.IapActivity
import com.obrinex.flashlight.ui.iap.`IapExtensionKt$initBilling$1`
import com.obrinex.flashlight.ui.lanvatia.LanvaTiaActivity
import com.obrinex.flashlight.ui.splash.SplashActivity
import com.google.android.material.search.p_2
import com.google.android.material.search.r_2
import com.google.firebase.messaging.e_2

/**
 * Runs one callback chosen by type; payload must be the class that branch casts to, or the cast
 * throws.
 */
class DispatchRunnable(private val payload: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val activityInitial = payload as PayWall30PercentActivity
                // The dialog is shown only if the activity still reports itself active when this
                // runs.
                if (activityInitial.isActive(activityInitial)) {
                    activityInitial.dialogBuySuccess.show()
                }
            }
            1 -> {
                val iapActivity = payload as IapActivity
                `IapExtensionKt$initBilling$1`.onBillingReady(iapActivity)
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
            4 -> {
                val helper = payload as r_2
                // Offsets c by its own height before the animator set from h(true) starts.
                helper.c.translationY =
                    helper.c.height.toFloat()
                val animatorSet: AnimatorSet = helper.h(true)
                animatorSet.addListener(
                    p_2(
                        helper
                    )
                )
                animatorSet.start()
            }
            else -> {
                // Any type other than 0 to 4 lands here, so payload is cast to e_2.a_2.
                val task = payload as e_2.a_2
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + task.a.getAction() + " finishing."
                )
                task.b.d(null)
            }
        }
    }
}
