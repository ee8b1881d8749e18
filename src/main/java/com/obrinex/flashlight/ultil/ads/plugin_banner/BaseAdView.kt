/*
 * Factory turns a BannerType into one of four private subclasses, and each subclass only decides
 * the ad size and, for collapsible types, the ad request. Every loadAd call builds a fresh AdView
 * from those two hooks. The new view replaces the shown one only once it has loaded, and each
 * outcome arms the single shared reload runnable. Callers create the slot through Factory, add it
 * to a layout and call loadAd once; later refreshes then run themselves.
 */
package com.obrinex.flashlight.ultil.ads.plugin_banner

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * One banner slot of the banner plugin: the AdMob banner of the configured type, shown inside this
 * frame once loaded. With refreshRateSec > 0 the slot loads again that many seconds after each
 * outcome. Collapsible types ask for the collapsible form at most once per cbFetchIntervalSec and
 * for a plain banner in between.
 */
abstract class BaseAdView(
    protected val activity: Activity,
    private val adUnitId: String,
    private val refreshRateSec: Int,
    private val observer: BannerAdsObserver?
) : FrameLayout(activity) {

    /**
     * One stored Runnable instance, so removeCallbacks in loadAd can cancel a pending refresh; a
     * new lambda each time could not be removed.
     */
    private val reload = Runnable { loadAd() }

    /**
     * Asked on every load, so the adaptive sizes follow the current orientation and screen width.
     */
    protected abstract fun adSize(): AdSize

    protected open fun adRequest(): AdRequest = AdRequest.Builder().build()

    /** Screen width in dp, the width of the adaptive sizes. */
    protected fun widthDp(): Int =
        (activity.resources.displayMetrics.widthPixels / activity.resources.displayMetrics.density).toInt()

    fun loadAd() {
        // Clears any pending refresh first, so a manual loadAd during the wait does not lead to
        // two overlapping loads.
        removeCallbacks(reload)
        val adView = AdView(activity)
        adView.setAdSize(adSize())
        adView.setAdUnitId(adUnitId)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // The old banner is swapped out only on success; when a load fails, the previous
                // banner stays visible until a later load works.
                removeAllViews()
                addView(adView)
                observer?.onAdLoaded(adView)
                scheduleReload()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                observer?.onAdFailed(loadAdError)
                scheduleReload()
            }
        }
        adView.loadAd(adRequest())
    }

    private fun scheduleReload() {
        // For example, refreshRateSec 30 posts the reload after 30000 ms, while 0 or a negative
        // value never reloads; the Long literal keeps large values from overflowing Int.
        if (refreshRateSec > 0) postDelayed(reload, refreshRateSec * 1000L)
    }

    private class Fixed(
        activity: Activity, adUnitId: String, refreshRateSec: Int, observer: BannerAdsObserver?,
        private val size: AdSize
    ) : BaseAdView(activity, adUnitId, refreshRateSec, observer) {
        override fun adSize() = size
    }

    private class Adaptive(
        activity: Activity, adUnitId: String, refreshRateSec: Int, observer: BannerAdsObserver?
    ) : BaseAdView(activity, adUnitId, refreshRateSec, observer) {
        override fun adSize(): AdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp())
    }

    private class Inline(
        activity: Activity, adUnitId: String, refreshRateSec: Int, observer: BannerAdsObserver?
    ) : BaseAdView(activity, adUnitId, refreshRateSec, observer) {
        override fun adSize(): AdSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(activity, widthDp())
    }

    private class Collapsible(
        activity: Activity, adUnitId: String, refreshRateSec: Int, observer: BannerAdsObserver?,
        private val placement: String,
        private val cbFetchIntervalSec: Int
    ) : BaseAdView(activity, adUnitId, refreshRateSec, observer) {
        /**
         * 0 means no collapsible request has been made yet, so the first request is always
         * collapsible.
         */
        private var lastCollapsibleRequest = 0L

        override fun adSize(): AdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp())

        override fun adRequest(): AdRequest {
            val now = System.currentTimeMillis()
            // With cbFetchIntervalSec 60 and the last collapsible request at t, a load at t+30s
            // gets a plain request, and one at t+61s gets a collapsible request and resets the
            // time; an interval of 0 makes every request collapsible.
            if (lastCollapsibleRequest != 0L && now - lastCollapsibleRequest < cbFetchIntervalSec * 1000L) {
                return super.adRequest()
            }
            lastCollapsibleRequest = now
            val extras = Bundle()
            // The placement is "top" or "bottom", as passed by Factory.
            extras.putString("collapsible", placement)
            return AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
        }
    }

    object Factory {
        fun getAdView(
            activity: Activity,
            adUnitId: String,
            type: BannerType,
            refreshRateSec: Int,
            cbFetchIntervalSec: Int,
            observer: BannerAdsObserver?
        ): BaseAdView = when (type) {
            // The fixed sizes ignore cbFetchIntervalSec; only the two collapsible types use it.
            BannerType.Standard -> Fixed(activity, adUnitId, refreshRateSec, observer, AdSize.BANNER)
            BannerType.LargeBanner -> Fixed(activity, adUnitId, refreshRateSec, observer, AdSize.LARGE_BANNER)
            BannerType.MediumRectangle -> Fixed(activity, adUnitId, refreshRateSec, observer, AdSize.MEDIUM_RECTANGLE)
            BannerType.Adaptive -> Adaptive(activity, adUnitId, refreshRateSec, observer)
            BannerType.INLINE -> Inline(activity, adUnitId, refreshRateSec, observer)
            BannerType.CollapsibleTop -> Collapsible(activity, adUnitId, refreshRateSec, observer, "top", cbFetchIntervalSec)
            BannerType.CollapsibleBottom -> Collapsible(activity, adUnitId, refreshRateSec, observer, "bottom", cbFetchIntervalSec)
        }
    }
}
