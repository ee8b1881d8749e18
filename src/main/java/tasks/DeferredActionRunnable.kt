package tasks

import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerAd
import com.obrinex.ads.extensions.openUrl
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ui.main.toggleFlashlight

/**
 * One Runnable serves several actions: kind picks the branch, and target must have the type that
 * branch casts to, or a ClassCastException follows. Kinds 1 (the collapsible banner's ads policy
 * page) and 2 (Main's mode-off tab lighting the torch) remain; other kinds do nothing. (Kind 0, a
 * step on media3 CompositingVideoSinkProvider's private counters, the default branch, a Firestore
 * AbstractStream's state, and kind 3, a session-1 interstitial on the splash screen through an
 * InterSession1Listener that no file holds, are left out: they belong to libraries that are not
 * served in that form or to another version of the splash screen, and nothing posts them.)
 */
class DeferredActionRunnable: Runnable {
    private val target: Any
    private val kind: Int
    constructor(target: Any, kind: Int) {
        this.target = target
        this.kind = kind
    }
    override fun run() {
        when (kind) {
            1 -> (target as EcoCollapsibleBannerAd).context.openUrl("https://policy.adsvendor.example/inhouse-ads")
            2 -> {
                (target as MainActivity).flashOn=true
                // flashOn is set first, so toggleFlashlight runs with it already true.
                target.toggleFlashlight()
            }
        }
    }
}
