/*
 * Loads and shows app-open ads and holds two of them, a primary ad and a Gamod ad, each fetched
 * from its own fixed ad unit. The constructor registers for activity callbacks, to track the
 * current activity, and for process start events. fetchAd requests whichever ad is missing or
 * older than four hours. showAdIfAvailable shows the primary ad first, falls back to the Gamod ad,
 * and starts a fetch when neither is ready. After a dismissal the splash screen opens the main
 * activity and a new fetch starts.
 */
package com.evsavia.flashlight.utils.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.evsavia.flashlight.FlashlightApplication;
import com.evsavia.flashlight.activity.SplashActivity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Date;

import com.common.network.utils.NetworkUtils;

public class SplashAppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private final FlashlightApplication application;
    private AppOpenAd appOpenAd = null;
    /**
     * Second ad slot, loaded from the second ad unit and shown only when the primary ad is not
     * available.
     */
    private AppOpenAd appOpenAdGamod = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private AppOpenAd.AppOpenAdLoadCallback loadCallbackGamod;
    private Activity currentActivity;
    private Activity activityShowAdsOpen = null;
    /**
     * Both loads share this value, so whichever ad loaded last sets it. For example, with the
     * primary ad loaded 5 hours ago and the Gamod ad loaded 1 hour ago, loadTime is 1 hour old, so
     * isAdAvailable also returns true for the primary ad.
     */
    private long loadTime = 0;

    /**
     * Either load's failure sets isAdLoadFailed, and isAdLoadEnd is set by whichever load finishes
     * first; this class never clears either flag.
     */
    private boolean isAdLoadFailed = false;
    private boolean isAdLoadEnd = false;
    /**
     * Static, so this state is shared by every instance; it becomes true only when the SDK reports
     * the ad as shown and becomes false on dismissal.
     */
    public static boolean isShowingAd = false;

    public SplashAppOpenManager(FlashlightApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public boolean isAdLoadFailed() {
        return isAdLoadFailed;
    }

    public boolean isAdLoadEnd() {
        return isAdLoadEnd;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // With numHours 4 the limit is 3600000 × 4 = 14,400,000 ms, and an ad counts as fresh only
        // while the difference stays below that.
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return dateDifference < (numMilliSecondsPerHour * numHours);
    }

    /**
     * Utility method to create an ad request.
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Request an ad.
     */
    public void fetchAd() {
        AdRequest request = getAdRequest();
        // Each load is skipped while its ad is held and fresh, so calling fetchAd again refills
        // only a slot that is empty or expired.
        if (!isAdAvailable()) {
            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            loadTime = (new Date()).getTime();
                            isAdLoadEnd = true;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            isAdLoadFailed = true;
                            isAdLoadEnd = true;
                        }
                    };
            AppOpenAd.load(
                    application, "ca-app-pub-0000000000000000/0000000000", request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }

        if (!isGamodAdsAvailable()) {
            loadCallbackGamod =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAdGamod = ad;
                            loadTime = (new Date()).getTime();
                            isAdLoadEnd = true;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            isAdLoadFailed = true;
                            isAdLoadEnd = true;
                        }
                    };
            AppOpenAd.load(
                    application, "/000000000,00000000000/000000000000", request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallbackGamod);
        }
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    public boolean isGamodAdsAvailable() {
        return appOpenAdGamod != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /**
     * LifecycleObserver methods
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // On process start a show is attempted only when the network check reports no connection
        // and the splash screen is the current activity.
        if (!NetworkUtils.getInstance(application.getApplicationContext()).isConnected() &&
                currentActivity instanceof SplashActivity) {
            showAdIfAvailable();
        }
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        if (!isShowingAd) {
            // Captured once, so the callbacks below clear the same slot that the branch further
            // down chose to show.
            final boolean showPrimary = isAdAvailable();
            FullScreenContentCallback callback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    if (showPrimary) {
                        appOpenAd = null;
                    } else {
                        appOpenAdGamod = null;
                    }
                    isShowingAd = false;
                    // Uses the activity recorded when the ad showed, not currentActivity, and
                    // clears that reference after use.
                    if (activityShowAdsOpen != null) {
                        if (activityShowAdsOpen instanceof SplashActivity) {
                            ((SplashActivity) activityShowAdsOpen).openMainActivity();
                        }
                        activityShowAdsOpen = null;
                    }
                    // Refetching after each dismissal starts loading a replacement ad for the next
                    // show.
                    fetchAd();
                }

                // A failed show drops that ad, as a dismissal does, and the splash moves on to the
                // main screen instead of waiting for a dismissal that never comes.
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    if (showPrimary) {
                        appOpenAd = null;
                    } else {
                        appOpenAdGamod = null;
                    }
                    if (currentActivity instanceof SplashActivity) {
                        ((SplashActivity) currentActivity).openMainActivity();
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    isShowingAd = true;
                    // Recording the activity here ties the later dismissal to the screen the ad
                    // appeared over.
                    activityShowAdsOpen = currentActivity;
                }
            };
            if (isAdAvailable()) {
                appOpenAd.setFullScreenContentCallback(callback);
                appOpenAd.show(currentActivity);
            } else if (isGamodAdsAvailable()) {
                appOpenAdGamod.setFullScreenContentCallback(callback);
                appOpenAdGamod.show(currentActivity);
            } else {
                // With no ad ready nothing is shown, and a fetch starts so that a later call can
                // show one.
                fetchAd();
            }
        }
    }

    /**
     * ActivityLifecycleCallback methods
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both start and resume update the tracked activity, so it follows whichever activity came
        // to the front last.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The reference is cleared when any activity is destroyed, whether or not it is the one
        // currently tracked.
        currentActivity = null;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
