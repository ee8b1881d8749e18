package com.evsavia.flashlight.utils.ads.app_open;

import android.app.Activity;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.obrinex.ads.appopen.EcoAppOpenAd;
import com.obrinex.flashlight.FlashLightApplication;
import com.obrinex.flashlight.ultil.HawkUtil;
import com.obrinex.flashlight.ultil.ads.appopen.AppOpenManager;

/**
 * Single listener that receives the ad to present, then hears when it shows and when it ends.
 * The older screens register it with the program's app-open manager, whose observer calls come in
 * through the two default methods below.
 */
public interface AppOpenManagerObserver extends AppOpenManager.AppOpenManagerObserver {
    void lifecycleStart(AppOpenAd appOpenAd, AppOpenManager appOpenManager);
    void lifecycleStop();
    void lifecycleShowAd();

    /** Back in the foreground: the manager's current screen shows an ad, unless the user paid. */
    @Override
    default void onStartApp() {
        AppOpenManager manager = ((FlashLightApplication) ((Activity) this).getApplication()).appOpenManager;
        if (!HawkUtil.isPaid() && this == manager.getCurrentActivity()) {
            manager.showAdIfAvailable();
        }
    }

    /** These screens show the AdMob ad; the in-house one is left to the program's screens. */
    @Override
    default void lifecycleStart(AppOpenAd appOpenAd, EcoAppOpenAd ecoAppOpenAd, AppOpenManager appOpenManager) {
        if (appOpenAd != null) {
            lifecycleStart(appOpenAd, appOpenManager);
        }
    }
}
