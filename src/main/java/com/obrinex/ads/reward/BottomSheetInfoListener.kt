package com.obrinex.ads.reward

import com.obrinex.ads.EcoInfoAdsCallback

/**
 * Info-sheet callback of the rewarded ad screen: "remove all ads" reaches the ad's full-screen
 * callback (apps open their paywall).
 */
class BottomSheetInfoListener(private val activity: EcoRewardActivity) : EcoInfoAdsCallback() {
    override fun onRemoveAllAdsClicked() {
        activity.rewardedAds?.getFullScreenCallback()?.onRemoveAllAds()
    }
}
