/*
 * Loads and shows one interstitial ad, trying the primary ad unit first and falling back to a
 * cross-promotion ad from the Eco library when that load fails and a cross id was given. loadAds
 * starts the primary request, and its failure callback hands off to loadCrossAds; either path
 * reports to the optional InterstitialAdListener. showInterstitial puts up a full-screen overlay
 * dialog, waits 500 ms, then shows whichever ad is ready, and dismissal or a show failure closes
 * that overlay. App-wide state lives in Hawk keys: ADS_SHOW marks an ad on screen, BEFORE_TIME
 * records the last dismissal, and canShowInterstitial compares it with TIME_BETWEEN_ADS.
 */
package com.obrinex.flashlight.ultil.ads.inter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.ViewGroup
import android.view.Window
import com.obrinex.ads.EcoFullScreenCallback
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.interstitial.EcoInterstitialAd
import com.obrinex.ads.interstitial.EcoInterstitialAdListener
import com.obrinex.flashlight.R
import com.obrinex.flashlight.ui.iap.IapActivity
import com.obrinex.flashlight.ultil.HawkUtil
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.orhanobut.hawk.Hawk
import java.util.Date

class InterstitialAdsManager(
    private var activity: Activity,
    var adsId: String,
    var adsIdCross: String? = null
) {

    /**
     * Set true only by a successful primary load; the cross-ad path leaves it untouched, so cross
     * readiness is read through isEcoInterstitialLoaded instead.
     */
    var isLoaded = false
        private set
    /**
     * Guards loadAds against overlapping requests; cleared by whichever callback finishes the
     * chain, including the cross fallback.
     */
    var isLoading = false
        private set
    var isAdLoadFail = false
        private set
    private var ecoInterstitialAd: EcoInterstitialAd? = null
    val priority = 0
    val screenId = ""
    private var interstitialAd: InterstitialAd? = null
    private var dialogOverAds: Dialog? = null
    /**
     * Epoch milliseconds of the last successful load from either path; stays 0 until one succeeds.
     */
    private var loadTime: Long = 0
    private var listener: InterstitialAdListener? = null

    constructor(
        activity: Activity,
        adsId: String,
        adsIdCross: String? = null,
        listener: InterstitialAdListener?
    ) : this(activity, adsId, adsIdCross) {
        this.listener = listener
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        var sInterstitial: InterstitialAdsManager? = null
        /**
         * Reuses the shared instance only when the ad unit id matches, even if the activity
         * differs, so callers then need setActivity. A different id replaces it; with a null
         * activity the singleton becomes null, e.g. an instance for "A" asked for "B" with no
         * activity returns null.
         */
        fun getInstance(activity: Activity?, ID_ADS: String, adsIdCross: String? = null) : InterstitialAdsManager? {
            if (sInterstitial == null) {
                sInterstitial = if (activity != null) InterstitialAdsManager(activity, ID_ADS, adsIdCross) else null
            } else {
                if (ID_ADS != sInterstitial!!.adsId) {
                    sInterstitial = if (activity != null) InterstitialAdsManager(activity, ID_ADS,adsIdCross) else null
                }
            }
            return sInterstitial
        }
    }

    /**
     * The overlay dialog is bound to the constructor's activity, and the Eco ad exists only if a
     * cross id was passed here, with context and unit id copied from the builder.
     */
    init {
        initDialog(activity)

        if(adsIdCross != null) {
            val builder = EcoInterstitialAd.Builder(activity)
            builder.adUnitId = adsIdCross!!
            val ad = EcoInterstitialAd()
            ad.context = builder.context
            ad.adUnitId = builder.adUnitId
            ecoInterstitialAd = ad
        }
    }

    /**
     * Example: numHours 4 gives a limit of 14,400,000 ms, so an ad loaded 3 h 59 min ago still
     * counts as fresh.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * Whether an ad is loaded and was loaded less than 4 hours ago.
     */
    val isAdAvailable: Boolean
        get() = interstitialAd != null && wasLoadTimeLessThanNHoursAgo(4)

    /**
     * get ads
     */
    fun loadAds() {
        // Calls made while a request is in flight return without starting another.
        if (isLoading) {
            return
        }
        isLoading = true
        isLoaded = false
        isAdLoadFail = false

        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(activity, adsId, adRequest, object : InterstitialAdLoadCallback() {
            // With a cross id, isLoading stays true here and the cross listener later settles the
            // flags and notifies the listener.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                interstitialAd = null

                if(adsIdCross != null) {
                    loadCrossAds()
                }
                else{
                    isLoading = false
                    isAdLoadFail = true
                    listener?.onAdFailedToLoad(loadAdError.message)
                }
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                isLoaded = true
                isLoading = false
                loadTime = Date().time
                this@InterstitialAdsManager.interstitialAd = interstitialAd
                listener?.onAdLoaded(interstitialAd)
                // Attached after the listener hears onAdLoaded, so it covers only the later show
                // of this ad.
                interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        //Mark: Set ads show = false when interstitial ads dismissed
                        Hawk.put("ADS_SHOW", false)
                        // Dropping the reference makes each loaded ad single-use; another loadAds
                        // is needed before the primary ad can show again.
                        this@InterstitialAdsManager.interstitialAd = null
                        // BEFORE_TIME is recorded and the overlay dismissed whether or not a
                        // listener is set.
                        Hawk.put("BEFORE_TIME",System.currentTimeMillis())
                        listener?.onAdDismissedFullScreenContent()
                        dialogOverAds!!.dismiss()

                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        this@InterstitialAdsManager.interstitialAd = null
                        isLoaded = false
                        isAdLoadFail = true
                        Hawk.put("ADS_SHOW", false)
                        dialogOverAds!!.dismiss()
                        listener?.onAdFailedToShowFullScreenContent(adError.message)
                    }

                    override fun onAdShowedFullScreenContent() {
                        Hawk.put("ADS_SHOW", true)
                        listener?.onAdShowedFullScreenContent()
                    }
                }
            }
        })
        // Runs right after the request is issued, before any load callback, so ADS_SHOW is false
        // whenever a load starts.
        Hawk.put("ADS_SHOW", false)
    }

    /**
     * load cross ads
     */
    fun loadCrossAds() {
        if (adsIdCross == null) {
            return
        }
        // Does nothing when no Eco ad was created at construction.
        ecoInterstitialAd?.let { it ->

            it.listener = object : EcoInterstitialAdListener() {
                // Passes null because the cross path has no InterstitialAd object.
                override fun onAdLoaded(ad: EcoInterstitialAd) {
                    isLoading = false
                    loadTime = Date().time
                    listener?.onAdLoaded(null)
                }

                override fun onAdFailToLoad(errMessage: String) {
                    isLoading = false
                    isAdLoadFail = true
                    listener?.onAdFailedToLoad(errMessage)
                }
            }

            // The Eco ad's remove-ads action leads to the purchase screen.
            it.infoCallback = object : EcoInfoAdsCallback() {
                override fun onRemoveAllAdsClicked() {
                    super.onRemoveAllAdsClicked()
                    openPaywall()
                }
            }

            it.fullScreenCallback = object : EcoFullScreenCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    Hawk.put("ADS_SHOW", false)
                    interstitialAd = null
                    Hawk.put("BEFORE_TIME",System.currentTimeMillis())
                    listener?.onAdDismissedFullScreenContent()
                    dialogOverAds!!.dismiss()
                    // After a cross ad is dismissed, the next cross ad is requested at once with
                    // the current activity.
                    ecoInterstitialAd?.loadAd(activity)
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdFailedToShowFullScreenContent(errorMsg: String) {
                    super.onAdFailedToShowFullScreenContent(errorMsg)
                    isLoaded = false
                    isAdLoadFail = true
                    Hawk.put("ADS_SHOW", false)
                    dialogOverAds!!.dismiss()
                    listener?.onAdFailedToShowFullScreenContent(errorMsg)
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    Hawk.put("ADS_SHOW", true)
                    listener?.onAdShowedFullScreenContent()
                }
            }

            ecoInterstitialAd?.loadAd(activity)
        }
    }

    val isEcoInterstitialLoaded: Boolean
        get() = (ecoInterstitialAd != null) && ecoInterstitialAd!!.isLoaded

    /**
     * show ads on app
     */
    fun showInterstitial() {
        // Nothing happens unless one of the two ads is ready and the activity is still alive.
        if ((interstitialAd == null && !this.isEcoInterstitialLoaded) || activity.isFinishing || activity.isDestroyed) {
            return
        }

        // Skips showing while an interstitial is already marked on screen or the app-open ad flag
        // is set.
        if (!isShowAds && !Hawk.get("APP_OPEN_ADS_SHOW",false)) {
            if (dialogOverAds != null && !dialogOverAds!!.isShowing) {
                dialogOverAds!!.show()
            }
            // Posts on the calling thread's looper; the delay lets the overlay appear first, and
            // every condition is checked again because state may change during the wait.
            Handler().postDelayed({
                if(!isShowAds) {
                    if (!(activity.isFinishing || activity.isDestroyed)) {
                        // The primary ad wins when both are ready.
                        if (interstitialAd != null) {
                            interstitialAd!!.show(activity)
                        } else if (this.isEcoInterstitialLoaded) {
                            ecoInterstitialAd?.show(activity)
                        } else {
                            // Neither ad is ready after the delay, so the failure is reported with
                            // an empty message and the overlay closed.
                            isLoaded = false
                            isAdLoadFail = true
                            Hawk.put("ADS_SHOW", false)
                            if (dialogOverAds != null && dialogOverAds!!.isShowing) dialogOverAds!!.dismiss()
                            listener?.onAdFailedToShowFullScreenContent("")
                        }
                    }
                }
            }, 500)
        }
    }

    /**
     * Whether enough time has passed since the last ad and the user has not paid.
     */
    fun canShowInterstitial(): Boolean {
        // Example: BEFORE_TIME 100,000 and now 115,000 give 15,000 ms elapsed, below the default
        // 20,000, so this returns false. With no BEFORE_TIME stored, the default 0 lets the
        // elapsed check pass; paid users always get false.
        return (System.currentTimeMillis() - Hawk.get("BEFORE_TIME",0L)) >= Hawk.get("TIME_BETWEEN_ADS",20000L) && !HawkUtil.isPaid()
    }

    /**
     * check ads is showing
     */
    val isShowAds: Boolean
        get() = Hawk.get("ADS_SHOW", false)

    override fun toString(): String {
        return "InterstitialAdsManager{" +
                "ID_ADS='" + adsId + '\'' +
                ", isload='" + isLoaded + '\'' +
                '}' + '\n'
    }

    fun openPaywall() {
        val iap = Intent(activity, IapActivity::class.java)
        activity.startActivity(iap)
    }

    /**
     * Rebuilds the overlay so it belongs to the new activity, which matters because getInstance
     * can hand back an instance created for an older one.
     */
    fun setActivity(activity: Activity) {
        this.activity = activity
        initDialog(activity)
    }

    fun setListener(listener: InterstitialAdListener?) {
        this.listener = listener
    }

    /**
     * Builds a transparent, non-cancelable, full-screen dialog; the activity must not be null.
     */
    fun initDialog(activity: Activity?) {
        dialogOverAds = Dialog(activity!!, R.style.AppTheme)
        dialogOverAds?.apply {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            this.setCancelable(false)
            this.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this.setContentView(R.layout.layout_over_ads_inter)
            this.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Dismisses only while the activity is alive, and any exception from dismissing is swallowed.
     */
    fun dismissDialogOverAds() {
        try {
            dialogOverAds?.apply {
                if (this.isShowing && !activity.isFinishing && !activity.isDestroyed) this.dismiss()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Shows the overlay without any activity-state check.
     */
    fun showDialogOverAds() {
        dialogOverAds?.show()
    }
}
