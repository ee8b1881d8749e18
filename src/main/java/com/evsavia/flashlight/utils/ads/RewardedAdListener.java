/*
 * Callback base for rewarded ad events: loading, full-screen display and the earned reward. Each
 * method is an empty default, so a subclass overrides only the events it handles.
 */
package com.evsavia.flashlight.utils.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

public abstract class RewardedAdListener {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onUserEarnedReward(RewardItem rewardItem) {
    }
}
