/*
 * Callback base for native ad events; each method is an empty default, so a subclass overrides
 * only the events it needs.
 */
package com.evsavia.flashlight.utils.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public abstract class NativeAdsListener {
    public void onAdLoaded() {
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError){
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
