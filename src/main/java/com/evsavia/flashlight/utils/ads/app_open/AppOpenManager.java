/*
 * Loads AdMob app-open ads and offers them for display whenever the app process returns to the
 * foreground. The constructor registers the object for activity callbacks, which keep
 * currentActivity up to date, and for process lifecycle events, whose ON_START triggers
 * showAdIfAvailable. Loading fills appOpenAd first; if that load fails, it falls back to a second
 * unit held in appOpenAdGamod. Both slots share one loadTime stamp and the isShowingAd flag.
 * Showing is handed to the single registered AppOpenManagerObserver, and the full-screen callbacks
 * empty the slot and notify that observer when the ad ends.
 */
package com.evsavia.flashlight.utils.ads.app_open;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.evsavia.flashlight.FlashlightApplication;
import com.evsavia.flashlight.activity.SplashActivity;
import com.evsavia.flashlight.activity.cross.CrossActivity;
import com.evsavia.flashlight.activity.flashalerts.PermissionOverActivity;

import java.util.Date;

import com.device.state.network.NetworkUtils;

/** Loads and shows app open ads. */
public class AppOpenManager
        implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /** Keep track of the application instance. */
    private final FlashlightApplication application;
    /** Keep track of the current app open ad. */
    private AppOpenAd appOpenAd = null;
    /**
     * Second ad slot, filled by loadOpenAdGamob. fetchAd reaches it only after the primary load
     * fails, and showAdIfAvailable uses it only when the primary slot is empty or stale.
     */
    private AppOpenAd appOpenAdGamod = null;

    /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad. */
    private long loadTime = 0;
    /**
     * Set on every activity start and resume, and set to null on every activity destroy. onStart
     * checks its type, and onAdShowedFullScreenContent records it.
     */
    private Activity currentActivity;
    /**
     * True between a process ON_STOP and the next ON_START. setBackground can also overwrite it
     * from outside.
     */
    private boolean isBackground = false;

    /**
     * addObserver brings the new observer up to the process's current lifecycle state, so onStart
     * may run during construction if the app is already started.
     */
    public AppOpenManager(FlashlightApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Request an ad. */
    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        AdRequest request = getAdRequest();
        // A cached primary ad that is still fresh ends the call, so repeated calls do not stack
        // loads.
        if (isAdAvailable()) {
            return;
        }

        // The callback is stored in a field as well as being passed to load.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        appOpenAd = ad;
                        // This stamp is shared with the second slot, so the 4-hour freshness check
                        // measures from the most recent load of either ad.
                        loadTime = (new Date()).getTime();
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                        super.onAdFailedToLoad(loadAdError);
                        // A failed primary load falls through to the second unit instead of
                        // retrying the first.
                        loadOpenAdGamob();
                    }
                };
        // The load is asynchronous, and the ad only arrives later through onAdLoaded. The
        // orientation is fixed to portrait.
        AppOpenAd.load(
                application, "ca-app-pub-0000000000000000/0000000000", request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /** Creates and returns ad request. */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /** Utility method to check if ad was loaded less than n hours ago. */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Milliseconds since the last load. Example: loaded 3 hours ago gives 10,800,000, which is
        // below 3,600,000 × 4 = 14,400,000, so the result is true. While loadTime is still 0 the
        // difference is huge and the result is false.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /** Check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /** Check if ad exists and can be shown. */
    public boolean isAdGamodAvailable() {
        // Uses the same shared loadTime, so a newer primary load also refreshes this slot's age.
        return appOpenAdGamod != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        isBackground = false;
        // No ad is shown when the current screen is the splash, cross or permission-over activity,
        // or when NetworkUtils reports isEnabled() as true.
        if (currentActivity instanceof SplashActivity||NetworkUtils.getInstance(application.getApplicationContext()).isEnabled()||currentActivity instanceof CrossActivity||currentActivity instanceof PermissionOverActivity) {
            return;
        }
        showAdIfAvailable();
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        isBackground = true;
    }

    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private AppOpenAd.AppOpenAdLoadCallback loadCallbackGamod;


    private AppOpenManagerObserver appOpenManagerObserver;
    /**
     * Must only run while appOpenAd is non-null, which showAdIfAvailable guarantees by calling it
     * right after isAdAvailable().
     */
    private void setAdCallback() {
        FullScreenContentCallback fullScreenContentCallback
                = new FullScreenContentCallback() {

            @Override
            public void onAdDismissedFullScreenContent() {
                // Set the reference to null so isAdAvailable() returns false.
                appOpenAd = null;
                // Clearing the flag lets the next showAdIfAvailable proceed. The observer is told
                // the ad ended, and a new primary ad is requested at once.
                isShowingAd = false;
                if (appOpenManagerObserver != null){
                    appOpenManagerObserver.lifecycleStop();
                }
                fetchAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failed show empties the slot and notifies the observer, but does not request a
                // replacement. The next showAdIfAvailable call will fetch one.
                if (appOpenManagerObserver != null){
                    appOpenManagerObserver.lifecycleStop();
                }
                appOpenAd = null;
                isShowingAd = false;
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Records the screen the ad appeared over. Setting isShowingAd blocks
                // showAdIfAvailable until the ad is dismissed or fails.
                activityShowAdsOpen = currentActivity;
                if (appOpenManagerObserver != null){
                    appOpenManagerObserver.lifecycleShowAd();
                }
                isShowingAd = true;
            }
        };
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);

    }
    /**
     * Only one observer is held at a time, so registering replaces any earlier one.
     */
    public void registerObserver(AppOpenManagerObserver appOpenManagerObserver) {
        unregisterObserver();
        this.appOpenManagerObserver=appOpenManagerObserver;
    }
    public void unregisterObserver() {
        this.appOpenManagerObserver=null;
    }

    public AppOpenManagerObserver getAppOpenManagerObserver() {
        return appOpenManagerObserver;
    }


    /**
     * Mirror of setAdCallback for the second slot, and likewise requires appOpenAdGamod to be
     * non-null.
     */
    private void setAdGamodCallback() {
        FullScreenContentCallback fullScreenContentCallback
                = new FullScreenContentCallback() {

            @Override
            public void onAdDismissedFullScreenContent() {
                // Set the reference to null so isAdGamodAvailable() returns false.
                appOpenAdGamod = null;
                isShowingAd = false;
                if (appOpenManagerObserver != null){
                    appOpenManagerObserver.lifecycleStop();
                }
                // Dismissal refetches through fetchAd, so the primary unit is tried first and the
                // second unit only loads again if that fails.
                fetchAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                if (appOpenManagerObserver != null){
                    appOpenManagerObserver.lifecycleStop();
                }
                appOpenAdGamod = null;
                isShowingAd = false;
            }

            @Override
            public void onAdShowedFullScreenContent() {
                activityShowAdsOpen = currentActivity;
                if (appOpenManagerObserver != null){
                    appOpenManagerObserver.lifecycleShowAd();
                }
                isShowingAd = true;
            }
        };
        appOpenAdGamod.setFullScreenContentCallback(fullScreenContentCallback);

    }
    /**
     * Public, and also reached from the primary load's failure callback. A cached, fresh second ad
     * ends the call early.
     */
    public void loadOpenAdGamob() {
        final AdRequest request = getAdRequest();
        // Have unused ad, no need to fetch another.
        if (isAdGamodAvailable()) {
            return;
        }

        loadCallbackGamod =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        appOpenAdGamod = ad;
                        // Overwrites the shared load stamp that the primary slot's freshness check
                        // also reads.
                        loadTime = (new Date()).getTime();
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failure here ends the chain: no further fallback or retry is started.
                        super.onAdFailedToLoad(loadAdError);
                    }
                };
        AppOpenAd.load(
                application, "/0000000,00000000000/0000000000000", request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallbackGamod);
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    /**
     * Order of preference: the fresh primary ad, then the fresh second ad, otherwise a fetch for
     * next time. The chosen ad goes to the observer together with this manager, and its
     * full-screen callback is attached afterwards.
     */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd) {
            if (isAdAvailable()){

                if (appOpenManagerObserver != null){
                    appOpenManagerObserver.lifecycleStart(appOpenAd,this);
                }
                setAdCallback();
            }else if (isAdGamodAvailable()){

                if (appOpenManagerObserver != null){
                    appOpenManagerObserver.lifecycleStart(appOpenAdGamod,this);
                }
                setAdGamodCallback();
            }else {
                fetchAd();
            }
        }
    }

    /**
     * Assigned the current activity each time either ad reports it has started showing.
     */
    private Activity activityShowAdsOpen = null;


    /**
     * Public, so other code can read or clear it directly. While true, showAdIfAvailable does
     * nothing.
     */
    public boolean isShowingAd = false;

    public boolean isBackground() {
        return isBackground;
    }

    public void setBackground(boolean background) {
        isBackground = background;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
