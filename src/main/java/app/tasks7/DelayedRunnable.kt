package app.tasks7

import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.listapp.EcoListAppActivity
import com.obrinex.ads.rewardinterstitial.EcoRewardInterstitialActivity
import com.obrinex.flashlight.paywall.paywall_onboarding.PayWallOnboardingChristmasActivity
import com.obrinex.flashlight.paywall.paywall_onboarding.slideInView
import com.google.android.material.carousel.CarouselLayoutManager

class DelayedRunnable(private val target: Any, private val mode: Int) : Runnable {

    override fun run() {
        when(mode) {
            0 -> {
                val webapp = target as EcoListAppActivity.WebAppInterface
                val activity = webapp.activity
                activity.openUrl("https://policy.company.example/inhouse-ads")
            }

            1 -> {
                val webapp = target as EcoRewardInterstitialActivity.WebAppInterface
                val ads = webapp.ads
                webapp.activity.finish()
            }

            2 -> {
                val activity = target as PayWallOnboardingChristmasActivity
                slideInView(activity, activity.mBinding.layoutProduct, 2000L)
            }

            3 -> {
                val layoutManager = target as CarouselLayoutManager
                layoutManager.e1()
            }

            else -> {
                val connectingTransport = target as io.grpc.internal.b_2
                if (connectingTransport.e != null) {
                    // Cancel only while the scheduled task has neither started nor been cancelled
                    if (!connectingTransport.e.a.v && !connectingTransport.e.a.u) {
                        connectingTransport.e.a()
                    }
                }
                connectingTransport.d = null
            }
        }
    }
}
