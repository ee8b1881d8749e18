/*
 * Loads and shows a rewarded ad as a waterfall: a Google Mobile Ads rewarded ad is tried first,
 * and if it fails to load and a cross-promotion id is set, an EcoRewardedAds house ad is loaded
 * instead. Both sources report through one optional RewardedAdListener, so callers get the same
 * events whichever ad served. The manager holds the loaded ads and public loading flags as shared
 * state. Because every callback goes through listener?., setListener must run before
 * loadRewardedAd or early events are lost. While either ad is on screen the Hawk key ADS_SHOW is
 * true.
 */
package com.obrinex.flashlight.ultil.ads.reward

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.obrinex.ads.EcoFullScreenCallback
import com.obrinex.ads.reward.EcoRewardActivity
import com.obrinex.ads.reward.EcoRewardItem
import com.obrinex.ads.reward.EcoRewardLoadCallback
import com.obrinex.ads.reward.EcoRewardedAds
import com.obrinex.ads.reward.UserRewardedListener
import com.obrinex.ads.utils.isWebViewAvailable
import com.obrinex.flashlight.ui.iap.IapActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus

/**
 * adUnitId selects the Google ad. When idCross is null the house-ad fallback is off entirely.
 */
class RewardedAdManager(private val activity: Activity, private var adUnitId: String, private var idCross: String? = null) {
    private var rewardedAd: RewardedAd? = null
    private var ecoRewardedAd: EcoRewardedAds? = null
    /**
     * These flags are public; the house-ad path changes isLoading and isLoadFail but never sets
     * isLoaded to true.
     */
    var isLoading = false
    var isLoadFail = false
    var isLoaded = false
    private var listener: RewardedAdListener? = null

    fun setListener(listener: RewardedAdListener) {
        this.listener = listener
    }

    /**
     * Returns false until loadEcoRewardAd has created a house ad.
     */
    fun isEcoRewardAdLoaded(): Boolean {
        return ecoRewardedAd != null && ecoRewardedAd!!.isLoaded()
    }

    fun loadRewardedAd() {
        // A Google ad is already held and not yet shown, so no new request is sent; only a backup
        // house ad is loaded, which does nothing without idCross.
        if (rewardedAd != null) {
            if (!isEcoRewardAdLoaded()) {
                loadEcoRewardAd()
            }
            return
        }
        // Reset all three flags so the result of an earlier attempt does not carry into this one.
        isLoading = true
        isLoadFail = false
        isLoaded = false
        val adRequest = AdRequest.Builder().build()

        RewardedAd.load(
            activity,
            adUnitId,
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    rewardedAd = null
                    // Without a fallback id the failure is final and reported. With one, the flags
                    // stay in the loading state until the house ad's own callbacks settle them.
                    if (idCross == null) {
                        listener?.onAdFailedToLoad(loadAdError.message)
                        isLoading = false
                        isLoaded = false
                        isLoadFail = true
                    } else {
                        loadEcoRewardAd()
                    }

                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    super.onAdLoaded(rewardedAd)
                    this@RewardedAdManager.rewardedAd = rewardedAd
                    this@RewardedAdManager.isLoaded = true
                    listener?.onAdLoaded(rewardedAd)
                    isLoading = false
                }
            }
        )
    }

    fun loadEcoRewardAd() {
        // Does nothing when idCross is null.
        idCross?.let { adId ->
            val builder = EcoRewardedAds.Builder(activity).apply {
                this.adId = adId
                loadCallback = object : EcoRewardLoadCallback() {
                    override fun onAdFailToLoad(error: String) {
                        listener?.onAdFailedToLoad(error)
                        isLoading = false
                        isLoaded = false
                        isLoadFail = true
                    }

                    override fun onAdLoaded(ecoRewardedAds: EcoRewardedAds) {
                        // A house ad has no RewardedAd object, so listeners receive null here.
                        listener?.onAdLoaded(null)
                        isLoading = false
                    }
                }
                fullScreenCallback = object : EcoFullScreenCallback() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                    }

                    override fun onAdDismissedFullScreenContent() {
                        Hawk.put("ADS_SHOW", false)
                        // The same house ad reloads after dismissal, so a later showRewarded can
                        // use it without calling loadEcoRewardAd again.
                        ecoRewardedAd?.loadAd()
                        super.onAdDismissedFullScreenContent()
                        listener?.onAdDismissedFullScreenContent()
                    }

                    override fun onAdFailedToShowFullScreenContent(error: String) {
                        super.onAdFailedToShowFullScreenContent(error)
                        Hawk.put("ADS_SHOW", false)
                        listener?.onAdFailedToShowFullScreenContent(error)
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        Hawk.put("ADS_SHOW", true)
                        listener?.onAdShowedFullScreenContent()
                    }

                    // The house ad's remove-ads action opens the in-app purchase screen.
                    override fun onRemoveAllAds() {
                        super.onRemoveAllAds()
                        openPaywall()
                    }
                }
            }
            // The builder only collects settings, which are copied onto a new instance. That
            // instance replaces any earlier house ad before loading starts, so the callbacks
            // above, which read ecoRewardedAd, act on it.
            val ads = EcoRewardedAds()
            ads.setAdId(builder.adId)
            ads.setLoadCallback(builder.loadCallback)
            ads.setContext(builder.context)
            ads.setFullScreenCallback(builder.fullScreenCallback)
            ecoRewardedAd = ads
            ads.loadAd()
        }
    }

    fun showRewarded() {
        // Example: the Google ad is null and the house ad exists but is not loaded, so both loads
        // start and nothing is shown; the caller must call showRewarded again. If both ads are
        // null, neither branch below runs and nothing happens.
        if (rewardedAd == null && ecoRewardedAd != null && !ecoRewardedAd!!.isLoaded()) {
            loadRewardedAd()
            loadEcoRewardAd()
            return
        }

        if (rewardedAd != null) {
            // The callbacks are attached just before show. On dismissal the ad is dropped because
            // a Google rewarded ad shows only once, which lets loadRewardedAd request a new one.
            rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Hawk.put("ADS_SHOW", false)
                    super.onAdDismissedFullScreenContent()
                    listener?.onAdDismissedFullScreenContent()
                    rewardedAd = null
                    isLoaded = false
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Hawk.put("ADS_SHOW", false)
                    super.onAdFailedToShowFullScreenContent(adError)
                    listener?.onAdFailedToShowFullScreenContent(adError.message)
                }

                override fun onAdShowedFullScreenContent() {
                    Hawk.put("ADS_SHOW", true)
                    super.onAdShowedFullScreenContent()
                    listener?.onAdShowedFullScreenContent()
                }
            }
            // The reward arrives through this show listener, separately from the dismissal
            // callback.
            rewardedAd?.show(activity) { rewardItem -> notifyRewardEarned(rewardItem) }
        } else if (ecoRewardedAd != null && ecoRewardedAd!!.isLoaded()) {
            val callback = object : UserRewardedListener() {
                override fun onUserRewarded(item: EcoRewardItem) {
                    super.onUserRewarded(item)
                    Log.d("LAM", "ecoRewardedAd:onUserRewarded: ")
                    listener?.onUserEarnedReward(item)
                }
            }

            val context = activity
            val gson = Gson()
            // House ads render in EcoRewardActivity, which needs WebView. Without it, the failure
            // goes through the ad's own full-screen callback, so the listener hears it and
            // ADS_SHOW is cleared.
            if (context.isWebViewAvailable()) {
                ecoRewardedAd!!.setRewardedListener(callback)
                val intent = Intent(context, EcoRewardActivity::class.java)
                // Online content is used first. Offline content is the fallback and gets a fixed
                // reward with type Offline and amount 1.
                if (ecoRewardedAd!!.getAppAds() != null) {
                    intent.putExtra("data_res", gson.toJson(ecoRewardedAd!!.getAppAds()))
                    intent.putExtra("EXTRA_IS_ONLINE", true)
                    intent.addFlags(65536)
                    // The ad is posted as a sticky EventBus event, so a subscriber registered
                    // after the activity starts still receives it. Only the ad's JSON content goes
                    // into the intent.
                    EventBus.getDefault().postSticky(ecoRewardedAd)
                    context.startActivity(intent)
                } else {
                    if (ecoRewardedAd!!.getOfflineAd() != null) {
                        ecoRewardedAd!!.setRewardItem(EcoRewardItem("Offline", 1))
                        intent.putExtra("data_offline", gson.toJson(ecoRewardedAd!!.getOfflineAd()))
                        intent.putExtra("EXTRA_IS_ONLINE", false)
                        intent.addFlags(65536)
                        EventBus.getDefault().postSticky(ecoRewardedAd)
                        context.startActivity(intent)
                    } else {
                        // With neither online nor offline content, the failure is reported as No
                        // Fill.
                        ecoRewardedAd!!.getFullScreenCallback()?.onAdFailedToShowFullScreenContent(
                            "No Fill"
                        )
                    }
                }
            } else {
                ecoRewardedAd!!.getFullScreenCallback()
                    ?.onAdFailedToShowFullScreenContent("Not support WebView")
            }

            // This runs on every outcome of this branch, including the failures above.
            ecoRewardedAd!!.setAppAds(null)
        }
    }

    fun openPaywall() {
        val intent = Intent(activity, IapActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Converts the Google reward's type and amount into an EcoRewardItem, so listeners handle a
     * single reward type for both sources.
     */
    fun notifyRewardEarned(rewardItem: RewardItem) {
        listener?.onUserEarnedReward(
            EcoRewardItem(rewardItem.type, rewardItem.amount)
        )
    }
}
