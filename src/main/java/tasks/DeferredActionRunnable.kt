package tasks

import android.util.Log
import androidx.media3.common.util.Assertions
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider
import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerAd
import com.obrinex.ads.extensions.openLink
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ui.main.toggleFlashlight
import com.obrinex.flashlight.ui.splash.InterSession1Listener
import com.obrinex.flashlight.ui.splash.SplashActivity
import com.obrinex.flashlight.ui.splash.loadAppOpenAds
import com.obrinex.flashlight.ultil.ads.inter.InterstitialAdsManager
import com.google.firebase.firestore.remote.AbstractStream
import com.google.firebase.firestore.remote.Stream
import com.orhanobut.hawk.Hawk

/**
 * One Runnable serves several actions: kind picks the branch, and target must have the type that
 * branch casts to, or a ClassCastException follows.
 */
class DeferredActionRunnable: Runnable {
    private val target: Any
    private val kind: Int
    constructor(target: Any, kind: Int) {
        this.target = target
        this.kind = kind
    }
    override fun run() {
        // Only kinds 0 to 3 are matched; every other value treats target as an AbstractStream.
        when (kind) {
            0 -> {
                val provider = target as CompositingVideoSinkProvider
                // Decrement the pending count. At zero the handler runs; below zero the branch
                // throws instead.
                val pendingCount = provider.o - 1
                provider.o = pendingCount
                if (pendingCount <= 0) {
                    if (pendingCount < 0) {
                        // The message holds the already decremented count, e.g. -1 when it was 0
                        // before this run.
                        throw IllegalStateException(provider.o.toString())
                    }
                    val handler = provider.e
                    Assertions.h(handler)
                    handler.a()
                }
            }
            1 -> (target as EcoCollapsibleBannerAd).context.openLink("https://policy.adsvendor.example/inhouse-ads")
            2 -> {
                (target as MainActivity).flashOn=true
                // flashOn is set first, so toggleFlashlight runs with it already true.
                toggleFlashlight(target)
            }
            3 -> {
                if((target as SplashActivity).openCount==1) {
                    Log.d("DEV","loadAdsSession1: ")
                    // If onboarding is not flagged, the app-open ad loads. Otherwise an
                    // interstitial loads only when the paywall flag is unset.
                    if (!Hawk.get("ShowOnboarding", false)) {
                        loadAppOpenAds(target)
                    } else {
                        if (!Hawk.get("ShowPaywallAfterOnBoarding", false)) {
                            if(target.openCount==1) {
                                target.hideAdsLoading()
                                target.interstitialAdsManager=
                                    InterstitialAdsManager(
                                        target, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "58"
                                    )
                                // The dialog and listener are attached before loadAds is called.
                                target.interstitialAdsManager?.initDialog(target)
                                target.interstitialAdsManager?.setListener(InterSession1Listener(target))
                                target.interstitialAdsManager?.loadAds()
                            }
                        }
                    }
                }

            }
            else -> if ((target as AbstractStream).c()) {
                // The state becomes Healthy only when c() returns true; otherwise it is left
                // unchanged.
                target.i = Stream.State.Healthy
            }
        }
    }
}
