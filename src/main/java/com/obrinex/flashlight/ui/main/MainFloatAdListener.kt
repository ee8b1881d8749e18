/*
 * Turns a clicked float ad into an ad view inside the activity's floatAds container. The view
 * class follows adsType's ordinal: 0 is icon, 1 is icon with title, 2 is image. The view is added
 * at wrap-content size and then filled from the online response when present, otherwise from the
 * offline ad. The built view, or null when the ad has no activity, is stored in ad.adView, and any
 * exception is printed.
 */
package com.obrinex.flashlight.ui.main

import android.graphics.PointF
import android.view.ViewGroup

import com.obrinex.ads.extensions.hide
import com.obrinex.ads.floatad.listener.EcoFloatAdListener
import com.obrinex.ads.floatad.model.EcoFloatAd
import com.obrinex.ads.floatad.view.IconTitleView
import com.obrinex.ads.floatad.view.IconView
import com.obrinex.ads.floatad.view.ImageView
import com.obrinex.ads.floatad.view.ResourceAdView

class MainFloatAdListener(private val activity: MainActivity) : EcoFloatAdListener() {
    override fun onAdClicked(ad: EcoFloatAd) {
        val container: ViewGroup = activity.mBinding.floatAds
        // Position callback handed to the ad view: for top 10, left 90 and right 300 it returns
        // (290, 30).
        val newPosition = object : (Int, Int, Int, Int) -> PointF {
            override fun invoke(top: Int, left: Int, right: Int, bottom: Int): PointF {
                return PointF((right - top).toFloat(), left / 3f)
            }
        }
        val adResponse = ad.adResponse
        val adsType = ad.adsType
        val adActivity = ad.activity
        if (adResponse != null) {
            try {
                var adView: ResourceAdView? = null
                if (adActivity != null) {
                    adView = when (adsType.ordinal) {
                        0 -> IconView(adActivity, null)
                        1 -> IconTitleView(adActivity, null)
                        2 -> ImageView(adActivity, null)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
                    container.addView(adView, -2, -2)
                    // The online view is hidden before showAd receives it, whereas the offline
                    // path below hides it after showOfflineAd.
                    adView.hide()
                    adView.showAd(adResponse, ad, newPosition)
                }
                ad.adView = adView
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (ad.offlineAd != null) {
            try {
                var adView: ResourceAdView? = null
                if (adActivity != null) {
                    adView = when (adsType.ordinal) {
                        0 -> IconView(adActivity, null)
                        1 -> IconTitleView(adActivity, null)
                        2 -> ImageView(adActivity, null)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    container.addView(adView, -2, -2)
                    val offlineAd = ad.offlineAd
                    if (offlineAd != null) {
                        adView.showOfflineAd(offlineAd, ad, newPosition)
                    }
                    adView.hide()
                }
                ad.adView = adView
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onClose() {
    }
}
