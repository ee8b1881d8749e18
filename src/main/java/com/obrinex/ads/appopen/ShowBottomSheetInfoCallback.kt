package com.obrinex.ads.appopen

import com.obrinex.ads.EcoInfoAdsCallback

/**
 * Info-sheet callback of the app-open ad screen: both choices reach the ad's own info callback,
 * and "remove all ads" also its full-screen callback (apps open their paywall).
 */
class ShowBottomSheetInfoCallback(private val activity: EcoAppOpenAdActivity) : EcoInfoAdsCallback() {
    override fun onAboutAdsClicked() {
        activity.appOpenAd?.infoAdsCallback?.onAboutAdsClicked()
    }

    override fun onRemoveAllAdsClicked() {
        activity.appOpenAd?.infoAdsCallback?.onRemoveAllAdsClicked()
        activity.appOpenAd?.fullScreenCallback?.onRemoveAllAds()
    }
}
