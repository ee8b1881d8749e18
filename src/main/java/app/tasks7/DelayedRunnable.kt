package app.tasks7

import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.listapp.EcoListAppActivity
import com.obrinex.ads.reward.EcoRewardActivity
import com.obrinex.flashlight.paywall.paywall_onboarding.PayWallOnboardingChristmasActivity
import com.obrinex.flashlight.paywall.paywall_onboarding.slideInView

/**
 * Mode 0 opens the in-house ads policy from the list-app page, mode 1 closes the rewarded
 * interstitial's page (the rewarded screens' WebAppInterface), mode 2 slides in the Christmas
 * paywall's product layout. (Mode 3, material CarouselLayoutManager's private keyline refresh, and
 * the default, which cancels a grpc-core internal transport's task, are left out: neither
 * compiles here, as grpc-core is not served, and nothing posts them.)
 */
class DelayedRunnable(private val target: Any, private val mode: Int) : Runnable {

    override fun run() {
        when(mode) {
            0 -> {
                val webapp = target as EcoListAppActivity.WebAppInterface
                val activity = webapp.activity
                activity.openUrl("https://policy.company.example/inhouse-ads")
            }

            1 -> {
                val webapp = target as EcoRewardActivity.WebAppInterface
                val ads = webapp.ads
                webapp.activity.finish()
            }

            2 -> {
                val activity = target as PayWallOnboardingChristmasActivity
                activity.slideInView(activity.mBinding.layoutProduct, 2000L)
            }
        }
    }
}
