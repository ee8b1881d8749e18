/*
 * Loads and shows one Google Mobile Ads rewarded ad for an activity. loadRewardedAd requests an ad
 * only when none is held and tracks progress in isLoading and isLoadFail. showAdReward attaches
 * full-screen callbacks and shows the held ad. Every SDK event is forwarded to the optional
 * RewardedAdListener. The held ad is dropped after a dismissal or a failed show, so the next load
 * call can request a fresh one.
 */
package com.evsavia.flashlight.utils.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.app.ads.callbacks.listeners.RewardedPaidListener;

public class RewardedAdManager {
    /**
     * A non-null value means an ad is ready; isLoaded is derived from this field rather than from
     * a separate flag.
     */
    public RewardedAd rewardedAd = null;
    public String ID_ADS = "";
    private boolean isLoading = false;
    private boolean isLoadFail = false;
    private Activity activity;
    private RewardedAdListener listener;
    /**
     * Only the constructor taking an id and a priority sets this; the other constructors leave it
     * at 0.
     */
    private int priority = 0;

    public RewardedAdManager(Activity activity) {
        this.activity = activity;
    }

    public RewardedAdManager(Activity activity, RewardedAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public RewardedAdManager(Activity activity, String ID_ADS, RewardedAdListener listener) {
        this.activity = activity;
        this.ID_ADS = ID_ADS;
        this.listener = listener;
    }

    public RewardedAdManager(Activity activity, String ID_ADS, int priority){
        this.activity = activity;
        this.ID_ADS = ID_ADS;
        this.priority = priority;
    }

    public RewardedAdManager(Activity activity, String ID_ADS) {
        this.activity = activity;
        this.ID_ADS = ID_ADS;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setID_ADS(String ID_ADS) {
        this.ID_ADS = ID_ADS;
    }

    public String getID_ADS() {
        return ID_ADS;
    }

    public boolean isLoaded() {
        return rewardedAd != null;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isLoadFail() {
        return isLoadFail;
    }

    public int getPriority() {
        return priority;
    }

    public void setListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    /**
     * Lets callers set the loading flag directly; loadRewardedAd also sets and clears it on its
     * own.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public Activity getActivity() {
        return activity;
    }

    public RewardedAdListener getListener() {
        return listener;
    }

    public void loadRewardedAd() {
        // While an ad is held, a new request is skipped, so repeated calls with an ad ready do
        // nothing.
        if (rewardedAd == null) {
            isLoading = true;
            isLoadFail = false;
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(activity, ID_ADS, adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedAd ad) {
                    // The ad is stored before the listener runs, so a listener that checks
                    // isLoaded sees true, while isLoading still reads true until the listener
                    // returns.
                    rewardedAd = ad;
                    if (listener != null) {
                        listener.onAdLoaded(ad);
                    }
                    isLoading = false;
                    rewardedAd.setOnPaidEventListener(new RewardedPaidListener(this));
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    // The listener is called before the state changes, so inside onAdFailedToLoad
                    // isLoading still reads true and isLoadFail reads false.
                    if (listener != null) {
                        listener.onAdFailedToLoad(adError);
                    }
                    rewardedAd = null;
                    isLoading = false;
                    isLoadFail = true;
                }
            });
        }
    }

    /**
     * Dereferences rewardedAd without a null check, so call it only while isLoaded() returns true.
     */
    public void showAdReward() {
        AdRequest adRequest = new AdRequest.Builder().build();
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                if (listener != null) {
                    listener.onAdFailedToShowFullScreenContent(adError);
                }
                // Clearing the ad after a failed show or a dismissal lets the next loadRewardedAd
                // call pass its null check and request a new ad.
                rewardedAd = null;
            }

            @Override
            public void onAdShowedFullScreenContent() {
                if (listener != null) {
                    listener.onAdShowedFullScreenContent();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if (listener != null) {
                    listener.onAdDismissedFullScreenContent();
                }
                rewardedAd = null;
            }
        });
        // The reward callback fires separately from the full-screen events; it only forwards the
        // RewardItem and changes no state here.
        rewardedAd.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                if (listener != null) {
                    listener.onUserEarnedReward(rewardItem);
                }
            }
        });
    }
}
