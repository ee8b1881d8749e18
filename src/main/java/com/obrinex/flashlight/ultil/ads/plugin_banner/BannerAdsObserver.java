/*
 * Callback for a banner load's outcome: the loaded AdView, or its LoadAdError.
 */
package com.obrinex.flashlight.ultil.ads.plugin_banner;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public interface BannerAdsObserver {
    void onAdLoaded(AdView adView);

    void onAdFailed(LoadAdError errorCode);
}
