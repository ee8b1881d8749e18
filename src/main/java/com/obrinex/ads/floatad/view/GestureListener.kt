/*
 * Forwards taps on a ResourceAdView. A single tap opens the view's floatAdsResponse linkTracking
 * URL, when one is set, and then defers to the default gesture handling.
 */
package com.obrinex.ads.floatad.view

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

import com.obrinex.ads.extensions.openUrl

class GestureListener(
    private val context: Context,
    private val view: ResourceAdView
) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // Handle tap event
        view.floatAdsResponse?.linkTracking?.let { context.openUrl(it) }
        view.floatAd?.listener
        return super.onSingleTapUp(e)
    }
}
