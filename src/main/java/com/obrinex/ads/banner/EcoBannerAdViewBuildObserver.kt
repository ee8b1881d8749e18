package com.obrinex.ads.banner

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Ties an EcoBannerAdView to its host's lifecycle: the page pauses and resumes with the host, and
 * the request and web view end when the host is destroyed.
 */
class EcoBannerAdViewBuildObserver(private val bannerAd: EcoBannerAdView) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        bannerAd.webView.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        bannerAd.webView.onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        bannerAd.loadJob?.cancel()
        bannerAd.webView.destroy()
    }
}
