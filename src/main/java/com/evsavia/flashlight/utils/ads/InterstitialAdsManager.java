/*
 * Wraps one Google Mobile Ads interstitial for an activity. loadAds requests an ad for ID_ADS and
 * records the outcome in the public flags, and showInterstitial later shows the stored ad. Each
 * load result is passed to the optional InterstitialAdListener. A loaded ad also gets paid-event
 * and full-screen callbacks from the shared listener classes. Screen id and priority are carried
 * only as data for callers.
 */
package com.evsavia.flashlight.utils.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.orhanobut.hawk.Hawk;

import com.app.ads.callbacks.listeners.InterstitialFullScreenListener;
import com.app.ads.callbacks.listeners.InterstitialPaidListener;

public class InterstitialAdsManager {
    public String ID_ADS = "";
    /**
     * Holds the last successfully loaded ad and is set to null on a failed load; showInterstitial
     * shows only when it is non-null.
     */
    public InterstitialAd interstitialAd;
    private Activity activity;
    public InterstitialAdListener listener;
    public boolean isLoaded = false;
    private boolean isLoadEnd = false;

    public boolean isAdLoadFail() {
        return isAdLoadFail;
    }

    public boolean isLoadEnd() {
        return isLoadEnd;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public boolean isShowAds() {
        return isShowAds;
    }

    public String getScreen_id() {
        return screen_id;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * These public flags back the getters above. loadAds clears isLoaded, isAdLoadFail and
     * isShowAds before each request, and the load callbacks set isLoaded or isAdLoadFail.
     */
    public boolean isAdLoadFail = false;
    public boolean isShowAds = false;
    private String screen_id = "";
    /**
     * Only the four-argument constructor sets screen_id and priority; the other constructors leave
     * them at their initial values.
     */
    private int priority;

    public InterstitialAdsManager(Activity activity){
        this.activity = activity;
    }

    public InterstitialAdsManager(Activity activity, String ID_ADS, String screen_id, int priority){
        this.activity = activity;
        this.ID_ADS = ID_ADS;
        this.screen_id = screen_id;
        this.priority = priority;
    }

    public InterstitialAdsManager(Activity activity, String ID_ADS){
        this.activity = activity;
        this.ID_ADS = ID_ADS;
    }

    public InterstitialAdsManager(Activity activity, InterstitialAdListener listener){
        this.activity = activity;
        this.listener = listener;
    }

    public InterstitialAdsManager(Activity activity, String ID_ADS, InterstitialAdListener listener){
        this.activity = activity;
        this.ID_ADS = ID_ADS;
        this.listener = listener;
    }

    public void setActivity(Activity activity){
        this.activity = activity;
    }

    public void setID_ADS(String ID_ADS){
        this.ID_ADS = ID_ADS;
    }

    public String getID_ADS() {
        return ID_ADS;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAds(){
        isLoaded = false;
        isAdLoadFail = false;
        isShowAds = false;

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous, so the flags still read false when loadAds returns; the result
        // arrives later through one of the callbacks below.
        InterstitialAd.load(activity, ID_ADS, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ads) {
                        isLoaded = true;
                        isLoadEnd = true;
                        ads.setOnPaidEventListener(new InterstitialPaidListener(this, ads));
                        interstitialAd = ads;
                        if (listener != null) {
                            listener.onAdLoaded(ads);
                        }
                        ads.setFullScreenContentCallback(new InterstitialFullScreenListener(this));
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError){
                        isLoadEnd = true;
                        // Dropping the previous ad on failure makes showInterstitial return false
                        // until a later load succeeds.
                        interstitialAd = null;
                        isAdLoadFail = true;
                        if(listener != null){
                            listener.onAdFailedToLoad(adError);
                        }
                    }
                });
    }

    public boolean showInterstitial(){
        // Both values are read from Hawk storage, and with nothing stored the last-show time is 0,
        // so the gap check passes. For example, if BEFORE_TIME was saved 4000 ms ago and
        // TIME_BETWEEN_ADS is the default 10000, then 4000 < 10000 and the method returns false
        // without showing.
        long beforeTime = Hawk.get("BEFORE_TIME", 0L);
        long timeBetweenAds = Hawk.get("TIME_BETWEEN_ADS", 10000L);
        if(System.currentTimeMillis() - beforeTime < timeBetweenAds){
            return false;
        }
        // Returns true only when show was actually called; false means either the gap has not
        // passed or no ad is loaded.
        if(interstitialAd != null){
            interstitialAd.show(activity);
            return true;
        }
        return false;
    }

    @NonNull
    @Override
    public String toString() {
        String txt = "InterstitialAdsManager{" +
                "ID_ADS='" + ID_ADS + '\'' +
                ", isload='" + isLoaded() + '\'' +
                '}' + "\n";
        return txt;
    }
}
