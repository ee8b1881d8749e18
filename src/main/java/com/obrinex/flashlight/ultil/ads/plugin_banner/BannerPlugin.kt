/*
 * Creates a banner view from BannerConfig through BaseAdView.Factory, adds it to the container
 * when one is given, and starts loading during construction. adUnitId, refreshRateSec,
 * cbFetchIntervalSec and a type present in BannerConfig.mapOfType must all be non-null, or
 * construction throws.
 */
package com.obrinex.flashlight.ultil.ads.plugin_banner

import android.app.Activity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams

class BannerPlugin(
    private val activity: Activity,
    private val bannerConfig: BannerConfig,
    private var adContainer: ViewGroup? = null,
    private var observer: BannerAdsObserver? = null
) {

    private var adView: BaseAdView? = null

    /**
     * The view must exist before loadAd runs, because loadAd does nothing while adView is null.
     */
    init {
        initViewAndConfig()
        loadAd()
    }

    private fun initViewAndConfig() {
        if (adContainer != null) {
            adView = BaseAdView.Factory.getAdView(
                activity,
                bannerConfig.adUnitId!!,
                BannerConfig.mapOfType[bannerConfig.type]!!,
                bannerConfig.refreshRateSec!!,
                bannerConfig.cbFetchIntervalSec!!,
                observer
            )
            // INLINE banners fill the container's height, while every other type wraps its
            // content.
            if (BannerConfig.mapOfType[bannerConfig.type] != BannerType.INLINE) {
                adContainer!!.addView(
                    adView,
                    LayoutParams(
                        LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT
                    )
                )
            } else {
                adContainer!!.addView(
                    adView,
                    LayoutParams(
                        LayoutParams.FILL_PARENT,
                        LayoutParams.FILL_PARENT
                    )
                )
            }
        } else {
            // Without a container, the view is built and loaded but never added to a layout here.
            adView = BaseAdView.Factory.getAdView(
                activity,
                bannerConfig.adUnitId!!,
                BannerConfig.mapOfType[bannerConfig.type]!!,
                bannerConfig.refreshRateSec!!,
                bannerConfig.cbFetchIntervalSec!!,
                observer
            )
        }
    }


    fun loadAd() {
        adView?.loadAd()
    }


}
