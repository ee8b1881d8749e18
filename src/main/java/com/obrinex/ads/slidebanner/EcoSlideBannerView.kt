/*
 * Pairs an EcoSlideAdsListener subclass with a Builder that only wraps an Activity, and with a
 * JavaScript bridge for a web-based ad. Each bridge method moves to the main thread by posting to
 * a Handler on the main Looper, and the posted blocks are empty.
 */
package com.obrinex.ads.slidebanner

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.obrinex.ads.slidebanner.listener.EcoSlideAdsListener

class EcoSlideBannerView : EcoSlideAdsListener() {

    data class Builder(private val activity: Activity)

    class WebAppInterface {
        @Keep
        @JavascriptInterface
        fun onInstallButtonClick(googlePlayLink: String) {
            Handler(Looper.getMainLooper()).post {

            }
        }

        @Keep
        @JavascriptInterface
        fun onAdClick(googlePlayLink: String) {
            Handler(Looper.getMainLooper()).post {

            }
        }

        @Keep
        @JavascriptInterface
        fun removeAds() {
            Handler(Looper.getMainLooper()).post {

            }
        }

        @Keep
        @JavascriptInterface
        fun aboutAds() {
            Handler(Looper.getMainLooper()).post {

            }
        }
    }
}
