package com.evsavia.flashlight.utils.ads.app_open;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Single listener that receives the ad to present, then hears when it shows and when it ends.
 */
public interface AppOpenManagerObserver {
    void lifecycleStart(AppOpenAd appOpenAd, AppOpenManager appOpenManager);
    void lifecycleStop();
    void lifecycleShowAd();
}
