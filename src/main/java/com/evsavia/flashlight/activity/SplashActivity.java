/*
 * Runs the launch screen. It fetches a remote config, reads from it a prioritized ad list, picks
 * interstitial or app-open ads, runs an 80 ms tick timer, records how many times the app has
 * opened, and then moves to MainActivity. Control goes from onCreate into asynchronous listeners
 * and loadAdsConfig, then into loadSplashAds, which starts the ad loads. showSplashAd or
 * openMainActivity ends the screen. Config results, timer ticks, ad events and billing callbacks
 * go to helper objects built with this activity, and the public flags record which of these steps
 * have taken place.
 */
package com.evsavia.flashlight.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.app.flashlight.databinding.SplashBinding;
import com.app.flashlight.prefs.AdsPrefs;
import com.app.flashlight.splash.AppOpenLoadCallback;
import com.app.flashlight.splash.ConfigFailureListener;
import com.app.flashlight.splash.ConfigSuccessListener;
import com.app.flashlight.splash.InterstitialListener;
import com.app.flashlight.splash.PurchaseRunnable;
import com.app.flashlight.splash.RemoteAdsTypeToken;
import com.app.flashlight.splash.ShowAdsRunnable;
import com.app.flashlight.splash.SplashThread;
import com.app.flashlight.splash.TimerErrorHandler;
import com.app.flashlight.splash.TimerObserver;
import com.core.ui.base.BaseActivity;
import com.obrinex.flashlight.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.tasks.Tasks;
import com.evsavia.flashlight.FlashlightApplication;
import com.evsavia.flashlight.activity.main.MainActivity;
import com.evsavia.flashlight.utils.ads.InterstitialAdsManager;
import com.evsavia.flashlight.utils.ads.RemoteAds;
import com.orhanobut.hawk.Hawk;
import com.store.billing.error.BillingError;
import com.store.billing.manager.BillingManager;
import com.store.billing.model.product.ProductInfo;
import com.store.billing.network.NetworkUtils;
import com.store.billing.util.PurchaseUtils;
import com.tracking.sdk.analytics.AnalyticsEvent;
import com.tracking.sdk.analytics.AnalyticsTracker;

import j.l.f;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import k.d.a.a.h;
import k.d.a.a.p_2;
import k.j.d.y.j_2;
import k.j.e.k_2;

import n.a.f.b;

@SuppressLint({"NonConstantResourceId", "CustomSplashScreen"})
public class SplashActivity extends BaseActivity implements BillingManager.BillingListener {
    // View binding inflated in onCreate. It is still null if onCreate finishes early because the
    // activity is not the task root.
    public SplashBinding binding;
    // True only between onStart and onStop.
    public boolean isStarted = false;
    // Set by the first call to openMainActivity that gets past its guard. Later calls from the
    // timer, a back press or an ad dismissal then do nothing, so MainActivity starts at most once.
    public boolean isNavigating = false;
    // Holds the result of showInterstitial. While it is true, openMainActivity returns without
    // navigating.
    public boolean isAdShown = false;
    // Replaced in loadAdsConfig with the list read back from AdsPrefs, not with the freshly parsed
    // list.
    public List<RemoteAds> remoteAdsList = new ArrayList<>();
    // One manager per remote entry with screen "Splash" and type "Inter", in remote-list order.
    // showSplashAd tries them in that order.
    public final List<InterstitialAdsManager> interstitialManagers = new ArrayList<>();
    // Both readiness flags must be true before loadSplashAds does anything past its premium check.
    // isAdsListReady is set in loadAdsConfig.
    public boolean isRemoteConfigReady = false;
    public boolean isAdsListReady = false;
    // Product list from onProductsLoaded, passed to savePurchases. It stays an empty list if no
    // products have arrived yet.
    public List<ProductInfo> purchases = new ArrayList<>();
    // True only when the stored SPLASH_TEST_ADS value is exactly "inter". A missing key counts as
    // "inter", and any other value selects app-open ads.
    public boolean isInterstitialMode = false;
    // Primary app-open ad, shown only when isReady is true. backupAppOpenAd pairs with isLoaded in
    // the same way.
    public AppOpenAd appOpenAd = null;
    public AppOpenAd backupAppOpenAd = null;
    // Set just before an app-open ad is shown, so a second showSplashAd call cannot show another.
    public boolean isAdDisplaying = false;
    public boolean isReady = false;
    public boolean isLoaded = false;
    public boolean isAdFailed = false;
    public boolean isBackupAdFailed = false;

    public AnalyticsTracker analyticsTracker;

    public static final int DEFAULT_INT = 0;
    // Compared against 100 by onBackPressed and onResume. loadSplashAds sets it to 100 for premium
    // users.
    public int progress;
    // Subscription handle for the tick timer, kept so that cancelTimer can stop it.
    public b disposable;
    public ComponentName aliasComponent;
    // Enabled state of aliasComponent read once in onCreate, before it is changed.
    public int componentState;
    public j_2 remoteConfig;
    public BillingManager billingManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyConfig(getConfig());

        // A splash that is not the first activity in its task closes right away, so the whole ad
        // flow is skipped.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        isInterstitialMode = "inter".equals(Hawk.get("SPLASH_TEST_ADS", "inter"));
        binding = (SplashBinding) f.e(this, R.layout.activity_splash);
        // The readiness flags start false for every new instance.
        isRemoteConfigReady = false;
        isAdsListReady = false;

        remoteConfig = j_2.c();
        // Apply the remote config settings asynchronously on the config executor
        k.j.d.y.k_2.b settingsBuilder = new k.j.d.y.k_2.b();
        settingsBuilder.b(10L);
        k.j.d.y.k_2 configSettings = new k.j.d.y.k_2(settingsBuilder, null);
        Tasks.c(remoteConfig.c_3, new k.j.d.y.a(remoteConfig, configSettings));
        remoteConfig.g(R.xml.remote_config_defaults);
        // The fetch outcome goes to ConfigSuccessListener or ConfigFailureListener, both built
        // with this activity.
        remoteConfig.b()
                .c(new ConfigSuccessListener(this))
                .a(new ConfigFailureListener(this));

        analyticsTracker = AnalyticsTracker.instance;
        AnalyticsTracker.logger.logEvent(new AnalyticsEvent("SplashScr_Show", new Bundle()));

        aliasComponent = ((FlashlightApplication) getApplication()).widgetComponent;

        k.e.a.c.e(getApplicationContext())
                .o(R.drawable.bg_splash)
                .E(binding.imgBackground);

        // The current state is read first so that setComponentEnabledSetting is called only when
        // the state has to change.
        componentState = getPackageManager().getComponentEnabledSetting(aliasComponent);

        long timeNow = System.currentTimeMillis();
        // The free-use window lasts 86,400,000 ms (24 h) from TIME_USE_FREE. If the key is
        // missing, the default is the current time, so the gap is about 0 and the window counts as
        // open. Example: stored at 10:00, opened 10:01 the next day gives 24 h 1 min, which is
        // over the limit, so IS_USE_FREE is cleared.
        boolean isToday = (timeNow - Hawk.get("TIME_USE_FREE", System.currentTimeMillis()) <= 86_400_000L);

        if (!isToday) {
            Hawk.put("IS_USE_FREE", false);
        }

        boolean isUseFree = Hawk.get("IS_USE_FREE", false);
        // Free-use and premium users keep the shortcut alias. It is set back to DEFAULT only if
        // the user turned the shortcut on and it is now disabled. DONT_KILL_APP keeps the process
        // alive during the change.
        if (isUseFree || NetworkUtils.getInstance(this).isPremium()) {
            if (Hawk.get("SHORT_CUT_ON_OFF", false) && componentState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                getPackageManager().setComponentEnabledSetting(
                        aliasComponent,
                        PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                        PackageManager.DONT_KILL_APP
                );
            }
        } else {
            // Other users lose the shortcut setting, and the alias is disabled if it is enabled or
            // in its default state.
            Hawk.put("SHORT_CUT_ON_OFF", false);
            if (componentState == PackageManager.COMPONENT_ENABLED_STATE_ENABLED ||
                    componentState == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
                getPackageManager().setComponentEnabledSetting(
                        aliasComponent,
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP
                );
            }
        }

        // This activity is the billing listener, so the callbacks below receive the billing
        // results.
        billingManager = new BillingManager(this, this);

        FlashlightApplication.debugMode = false;

        // Each open from the second to the fourth logs the whole days since the previous open,
        // because every case overwrites the stored time. Example: a second open 2.5 days after the
        // first logs DAY "2", since toDays rounds down. From the fifth open on, nothing is logged,
        // but the counter still goes up.
        int count = Hawk.get("COUNT_OPEN_APP_NEW", 0);
        switch (count) {
            case 0:
                AdsPrefs.setLastOpenTime(Calendar.getInstance().getTimeInMillis());
                break;
            case 1:
                long firstInstall = AdsPrefs.getLastOpenTime();
                long timeNow1 = Calendar.getInstance().getTimeInMillis();
                Bundle eventParams1 = new Bundle();
                eventParams1.putString("DAY", "" + TimeUnit.MILLISECONDS.toDays(timeNow1 - firstInstall));
                AnalyticsTracker.logger.logEvent(new AnalyticsEvent("second_open", eventParams1));
                AdsPrefs.setLastOpenTime(timeNow1);
                break;
            case 2:
                long firstInstall2 = AdsPrefs.getLastOpenTime();
                long timeNow2 = Calendar.getInstance().getTimeInMillis();
                Bundle eventParams2 = new Bundle();
                eventParams2.putString("DAY", "" + TimeUnit.MILLISECONDS.toDays(timeNow2 - firstInstall2));
                AnalyticsTracker.logger.logEvent(new AnalyticsEvent("third_open", eventParams2));
                AdsPrefs.setLastOpenTime(timeNow2);
                break;
            case 3:
                long secondInstall = AdsPrefs.getLastOpenTime();
                long timeNow3 = Calendar.getInstance().getTimeInMillis();
                Bundle eventParams3 = new Bundle();
                eventParams3.putString("DAY", "" + TimeUnit.MILLISECONDS.toDays(timeNow3 - secondInstall));
                AnalyticsTracker.logger.logEvent(new AnalyticsEvent("forth_open", eventParams3));
                AdsPrefs.setLastOpenTime(timeNow3);
                break;
        }

        Hawk.put("COUNT_OPEN_APP_NEW", count + 1);

        // Periodic 80 ms timer whose ticks go to TimerObserver
        TimeUnit unit = TimeUnit.MILLISECONDS;
        n.a.d intervalScheduler = n.a.j.a.a_4;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(intervalScheduler, "scheduler is null");
        // Initial delay and period are both 80 ms. Math.max keeps them from going negative.
        n.a.h.e.a.b intervalSource = new n.a.h.e.a.b(Math.max(0L, 80L), Math.max(0L, 80L), unit, intervalScheduler);
        n.a.d observeScheduler = n.a.e.a.a.a_4;
        Objects.requireNonNull(observeScheduler, "scheduler == null");
        int bufferSize = n.a.a.a;
        if (bufferSize <= 0) {
            throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
        }
        n.a.h.e.a.c observeOnSource = new n.a.h.e.a.c<>(intervalSource, observeScheduler, false, bufferSize);
        n.a.d subscribeScheduler = n.a.j.a.b_3;
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        n.a.b timerSource = new n.a.h.e.a.d<>(observeOnSource, subscribeScheduler);
        TimerObserver onTick = new TimerObserver(this);
        TimerErrorHandler onError = new TimerErrorHandler(this);
        n.a.g.a completeAction = n.a.h.b.a.b;
        n.a.g.b subscribeConsumer = n.a.h.b.a.c;
        // Ticks go to TimerObserver and errors go to TimerErrorHandler.
        n.a.h.d.b timerObserver = new n.a.h.d.b<>(onTick, onError, completeAction, subscribeConsumer);
        timerSource.a(timerObserver);
        // Stored so that cancelTimer can stop the ticks once an ad shows or navigation starts.
        disposable = timerObserver;
        Hawk.put("BEFORE_TIME", 0L);
        // SplashThread runs on a new background thread, separate from the timer.
        new Thread(new SplashThread(this)).start();
    }

    // Parses the PrioritizeAds JSON string into RemoteAds objects using the type from
    // RemoteAdsTypeToken and stores them under LIST_ADS_REMOTE. It then loads the working list
    // from AdsPrefs, marks the list as ready and calls loadSplashAds.
    public final void loadAdsConfig() {
        String adsListString = remoteConfig.e("PrioritizeAds");
        Type type = new RemoteAdsTypeToken(this).getType();
        List<RemoteAds> remoteAdsList = (ArrayList<RemoteAds>) new k_2().c(adsListString, type);
        Hawk.put("LIST_ADS_REMOTE", remoteAdsList);

        this.remoteAdsList = AdsPrefs.getRemoteAdsList();
        isAdsListReady = true;

        loadSplashAds();
    }

    // Does nothing when no timer was created, such as after an early finish in onCreate.
    public final void cancelTimer() {
        if (disposable != null) {
            disposable.a();
        }
    }

    // In interstitial mode, it tries each loaded manager in list order and stops at the first one
    // that reports it was shown. If none was shown, it goes straight to MainActivity. In app-open
    // mode, it prefers the primary ad, falls back to the backup, and navigates when the ad is
    // dismissed.
    public final void showSplashAd() {
        if (isInterstitialMode) {
            for (InterstitialAdsManager ads : interstitialManagers) {
                if (ads.isLoaded() && !isAdShown) {
                    isAdShown = ads.showInterstitial();
                    if (isAdShown) {
                        cancelTimer();
                        break;
                    }
                }
            }

            if (!isAdShown) {
                openMainActivity();
            }
        } else {
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    openMainActivity();
                }
            };

            // When neither app-open ad is ready, it navigates at once, and the show branches below
            // cannot run because both of their flags are false.
            if (!isReady && !isLoaded) {
                openMainActivity();
            }

            if (!isAdDisplaying && appOpenAd != null && isReady) {
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                isAdDisplaying = true;
                appOpenAd.show(this);
                cancelTimer();
            } else if (!isAdDisplaying && backupAppOpenAd != null && isLoaded) {
                backupAppOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                isAdDisplaying = true;
                backupAppOpenAd.show(this);
                cancelTimer();
            }
        }
    }

    // Premium users go straight to MainActivity with progress at 100. Otherwise the method returns
    // without doing anything until both readiness flags are true.
    public final void loadSplashAds() {
        if (NetworkUtils.getInstance(this).isPremium()) {
            progress = 100;
            binding.layoutLoading.setVisibility(View.GONE);
            openMainActivity();
        } else if (isRemoteConfigReady && isAdsListReady) {
            if (!PurchaseUtils.canShowAds(this)) {
                openMainActivity();
            } else if (!NetworkUtils.getInstance(this).isPremium()) {
                for (RemoteAds ads : remoteAdsList) {
                    // Only entries for the "Splash" screen with type "Inter" become managers.
                    // Managers are created in both modes but loaded only in interstitial mode.
                    if (ads.getScreen().equals("Splash")) {
                        if (ads.getTypeAds().equals("Inter")) {
                            interstitialManagers.add(new InterstitialAdsManager(SplashActivity.this, ads.getIdAds(), ads.getScreenId(), ads.getPriorityAds()));
                            interstitialManagers.get(interstitialManagers.size() - 1).setListener(new InterstitialListener(this, ads));
                        }
                    }
                }
                if (isInterstitialMode) {
                    for (InterstitialAdsManager ads : interstitialManagers) {
                        // The manager with this screen id is never loaded here. Priority 1 loads
                        // at once, and the others start 1000 ms later, so the top-priority request
                        // goes first.
                        if (!ads.getScreen_id().equals("Flashlight_SplashScr_MainScr_Inter_Gamob")) {
                            if (ads.getPriority() == 1) {
                                ads.loadAds();
                            } else {
                                new Handler().postDelayed(ads::loadAds, 1000);
                            }
                        }
                    }
                } else {
                    AdRequest adRequest = new AdRequest.Builder().build();

                    // Loads the primary app-open ad only if it is still null, so repeated calls do
                    // not start a second load.
                    if (appOpenAd == null) {
                        AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this);

                        AppOpenAd.load(getApplication(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, 1, loadCallback);
                    }
                }
            } else {
                openMainActivity();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored until progress reaches 100. After that it leads to MainActivity instead
        // of closing the app.
        if (progress >= 100) {
            openMainActivity();
        }
    }

    public void openMainActivity() {
        if (!isNavigating && !isAdShown) {
            isNavigating = true;
            cancelTimer();
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK plus CLEAR_TOP, followed by finish, leaves the splash out of the back
            // stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.isAdShown = false;
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back after progress has completed, for example after an ad, tries the ad again or
        // navigates.
        if (progress >= 100) {
            showSplashAd();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isStarted = false;
    }

    @Override
    public void onDestroy() {
        // End the billing client connection
        if (billingManager != null) {
            // Ends the billing connection directly. It clears the service connection, unbinds from
            // the service if bound, and shuts down the client's executor. The finally block sets
            // the client's state field to 3 even if a step throws.
            k.d.a.a.d billingClient = (k.d.a.a.d) billingManager.billingClient;
            try {
                billingClient.d.a();
                if (billingClient.g != null) {
                    p_2 connection = billingClient.g;
                    synchronized (connection.a) {
                        connection.c = null;
                        connection.b = true;
                    }
                }
                if (billingClient.g != null && billingClient.f != null) {
                    zzb.e("BillingClient", "Unbinding from service.");
                    billingClient.e.unbindService(billingClient.g);
                    billingClient.g = null;
                }
                billingClient.f = null;
                ExecutorService executor = billingClient.v;
                if (executor != null) {
                    executor.shutdownNow();
                    billingClient.v = null;
                }
            } catch (Exception e) {
                // Exceptions are logged rather than thrown, so super.onDestroy still runs.
                zzb.g("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                billingClient.a = 3;
            }
        }
        super.onDestroy();
    }

    //Billing listener
    @Override
    public void onProductsLoaded(List<ProductInfo> purchases) {
        this.purchases = purchases;
    }

    @Override
    public void onBillingError(BillingError billingError) {
        // ShowAdsRunnable runs through runOnUiThread, which runs it right away when already on the
        // UI thread and otherwise posts it there.
        runOnUiThread(new ShowAdsRunnable(this));
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onPurchasesLoaded(List<Purchase> purchases) {
        // Purchases are handed to PurchaseRunnable on the UI thread.
        runOnUiThread(new PurchaseRunnable(this, purchases));
    }

    @Override
    public void onPurchasesUpdated(h purchaseResult, List<Purchase> purchases) {
        //Save purchases
        PurchaseUtils.savePurchases(this, purchases, this.purchases);
    }

    @Override
    public void onBillingInitialized() {
    }
}
