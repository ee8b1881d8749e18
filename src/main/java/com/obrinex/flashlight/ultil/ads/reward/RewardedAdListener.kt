/*
 * Callback base class whose methods do nothing by default, so a caller overrides only the
 * rewarded-ad load, show, dismiss and reward events it needs.
 */
package com.obrinex.flashlight.ultil.ads.reward

import com.obrinex.ads.reward.EcoRewardItem
import com.google.android.gms.ads.rewarded.RewardedAd

open class RewardedAdListener {
    open fun onAdLoaded(ad: RewardedAd?) {}
    open fun onAdFailedToLoad(error: String?) {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(error: String?) {}
    open fun onAdShowedFullScreenContent() {}
    open fun onUserEarnedReward(item: EcoRewardItem?) {}
}
