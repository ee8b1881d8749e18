/*
 * A Runnable that, by kind, delivers a Typeface to a font callback, handles a click on an offline
 * banner ad, or, for any kind other than 0 and 1, fades in an onboarding page's flashlight image.
 */
package app.ui.runnables

import android.graphics.Typeface
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.obrinex.ads.banner.EcoBannerAdView
import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.offline.OfflineAd
import com.obrinex.flashlight.ui.onboarding.ViewPagerAdapter

class UiActionRunnable(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(payload as Typeface)
            1 -> {
                target as EcoBannerAdView
                payload as OfflineAd
                val listener = target.adListener
                // A null listener skips only the click report, and the tracking link still opens.
                listener?.onAdClicked()
                target.context.openUrl(payload.app.linkTracking)
            }
            else -> {
                target as ViewPagerAdapter.ViewHolder
                // If flashlightImage is null, both steps are skipped. Otherwise it is made visible
                // before fadeIn runs over 1000 ms.
                target.flashlightImage?.visibility = View.VISIBLE
                target.flashlightImage?.let { view -> ViewPagerAdapter.fadeIn(1000L, view) }
            }
        }
    }
}
