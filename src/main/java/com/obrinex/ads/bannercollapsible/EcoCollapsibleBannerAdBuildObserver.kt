/*
 * Ties a banner's refresh countdown to the lifecycle: pause cancels it, resume restarts it from
 * the current counter when a refresh time and container exist, and destroy frees the WebView and
 * cancels both jobs.
 */
package com.obrinex.ads.bannercollapsible

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class EcoCollapsibleBannerAdBuildObserver(private val bannerAd: EcoCollapsibleBannerAd) : DefaultLifecycleObserver {


    override fun onPause(lifecycle: LifecycleOwner) {
        bannerAd.refreshJob?.cancel()
    }

    override fun onResume(lifecycleOwner: LifecycleOwner) {
        if (bannerAd.refreshInterval > 0) {
            bannerAd.container?.let { parent ->
                bannerAd.scheduleRefresh(parent)
            }

        }
    }

    override fun onDestroy(lifecycle: LifecycleOwner) {
        bannerAd.webView.destroy()
        bannerAd.refreshJob?.cancel()
        bannerAd.contextJob?.cancel()

    }

}
