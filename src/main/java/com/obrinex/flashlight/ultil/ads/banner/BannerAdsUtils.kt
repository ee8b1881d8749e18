/*
 * Loads an adaptive AdMob banner into a caller-supplied container and, when that request fails and
 * crossId is set, falls back to a banner view from the com.obrinex.ads library. loadAds requests a
 * standard banner; loadCollapsibleBanner requests a collapsible one anchored at the top or bottom
 * and ignores repeat calls while one is pending. Each call creates a new AdView held in
 * adviewGoogle, and the container is cleared and refilled only when a banner reports it has
 * loaded, so the previous banner stays visible meanwhile. Events go to the one BannerAdsListener
 * given to setAdsListener, and onRemoveAllAdsClicked opens IapActivity.
 */
package com.obrinex.flashlight.ultil.ads.banner

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.R
import com.obrinex.ads.banner.EcoBannerAdListener
import com.obrinex.ads.banner.EcoBannerAdView
import com.obrinex.ads.banner.EcoBannerAdViewBuildObserver
import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerAd
import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerAdBuildObserver
import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerAdListener
import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerStateListener
import com.obrinex.flashlight.ui.iap.IapActivity
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import java.lang.ref.WeakReference
import listeners.CollapsibleBannerClickListener

/**
 * admobId must be non-null by the time either load method runs, since it is unwrapped with !!; a
 * null crossId turns the fallback off, so failures go straight to the listener.
 */
class BannerAdsUtils(
    private val activity: AppCompatActivity,
    private val admobId: String?,
    private val crossId: String? = null,
    private val layoutBannerAds: ViewGroup
) {
    /**
     * Latest AdView created by a load call, either attached to the container or still waiting for
     * its response.
     */
    private var adviewGoogle       : AdView?                    = null
    private var adsListener        : BannerAdsListener?         = null
    /**
     * Both fallback views are built only after an AdMob failure while crossId is set, and stay
     * null otherwise.
     */
    private var bannerAdsView      : EcoBannerAdView?           = null
    private var bannerCollapsibleBannerAd : EcoCollapsibleBannerAd? = null

    /**
     * Used only by the collapsible path: set when a request starts, cleared when it loads or
     * fails.
     */
    var isLoading = false
    private var isCollapsible = false



    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density

        // Converts pixels to dp for the adaptive size, e.g. 1080 px at density 2.75 gives 392 dp,
        // truncated toward zero.
        val adWidth = (widthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    /**
     * Destroys the previous AdView only if it never got a parent, meaning it was superseded before
     * loading; an attached one is left for releaseReplacedAdViews so the visible banner is not
     * torn down early.
     */
    private fun releasePendingAdView() {
        adviewGoogle?.let { if (it.parent == null) it.destroy() }
    }

    /**
     * Destroys every AdView in the container except the newly loaded one; other child types, such
     * as the fallback views, are only detached by the removeAllViews that follows.
     */
    private fun releaseReplacedAdViews(current: AdView) {
        for (i in 0 until layoutBannerAds.childCount) {
            val child = layoutBannerAds.getChildAt(i)
            if (child is AdView && child !== current) child.destroy()
        }
    }

    /**
     * Builds a new fallback banner view each time it runs and stores it in bannerAdsView; it does
     * not load it, which the caller does through bannerAdsView.loadAds.
     */
    private fun initBannerCross() {
        if (crossId == null) return

        val builder = EcoBannerAdView.Builder(activity).apply {
            this.adId = crossId
            this.adListener = object : EcoBannerAdListener() {

                override fun onAdFailedToLoad(error: String) {
                    super.onAdFailedToLoad(error)
                    adsListener?.onAdFailedToLoad(error)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    layoutBannerAds.visibility = View.VISIBLE
                    // The view is added to the container only after it loads, replacing whatever
                    // banner was showing.
                    layoutBannerAds.removeAllViews()
                    layoutBannerAds.addView(bannerAdsView)
                }
            }
        }

        // The builder serves only as a holder for the activity, id and listener; the view is
        // constructed directly and those fields are copied onto it.
        val hostActivity = builder.activity
        val view = EcoBannerAdView(hostActivity, null)
        view.adId = builder.adId
        view.adListener = builder.adListener
        // Tie the banner view to the host's lifecycle
        (hostActivity as? LifecycleOwner)?.lifecycle?.addObserver(EcoBannerAdViewBuildObserver(view))

        bannerAdsView = view
        view.setInfoAdsCallback(object : EcoInfoAdsCallback() {
            override fun onRemoveAllAdsClicked() {
                super.onRemoveAllAdsClicked()
                openPaywall()
            }
        })
    }
    /**
     * Same build-then-store pattern as initBannerCross for the collapsible fallback, with the
     * close button reworked when the banner sits at the top.
     */
    private fun initCollapseBannerCross(isBottom: Boolean) {
        if (crossId == null) return

        val builder = EcoCollapsibleBannerAd.Builder(activity).apply {
            this.adId = crossId

            // Bottom maps to showOnBuild true and top to false; the else branch cannot be reached
            // because the inner expression yields only those two constants.
            when (if(isBottom) Gravity.BOTTOM else Gravity.TOP) {
                Gravity.TOP -> showOnBuild = false

                Gravity.BOTTOM -> showOnBuild = true

                else -> throw IllegalArgumentException("Gravity must be TOP or BOTTOM")
            }

            this.stateListener = object : EcoCollapsibleBannerStateListener() {

                override fun onExpand() {


                }

                override fun onCollapse() {

                }
            }

            this.adListener = object : EcoCollapsibleBannerAdListener() {

                override fun onAdFailedToLoad(error: String) {
                    super.onAdFailedToLoad(error)
                    adsListener?.onAdFailedToLoad(error)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    layoutBannerAds.visibility = View.VISIBLE
                    layoutBannerAds.removeAllViews()
                    layoutBannerAds.addView(bannerCollapsibleBannerAd)
                }
            }
        }

        val hostActivity = builder.activity
        val ad = EcoCollapsibleBannerAd(hostActivity, null)
        ad.activityReference = WeakReference(hostActivity)
        ad.adId = builder.adId
        ad.listener = builder.adListener
        ad.stateListener = builder.stateListener
        ad.showOnBuild = builder.showOnBuild
        // Tie the banner to the host's lifecycle
        val owner = ad.activityReference?.get() as? LifecycleOwner
        owner?.lifecycle?.addObserver(EcoCollapsibleBannerAdBuildObserver(ad))

        val closeView = ad.closeView
        closeView.setOnClickListener(CollapsibleBannerClickListener(ad, 0))
        if (!ad.showOnBuild) {
            // Banner at the top: keep the close button unrotated and pin it to the bottom
            closeView.rotation = 0.0f
            val layout = ad.expandView.findViewById<ConstraintLayout>(R.id.mainViewExpand)
            val set = ConstraintSet()
            // clone copies the current constraints, and the top link is cleared before the bottom
            // one is connected so the close button is not pinned to both edges.
            set.clone(layout)
            set.clear(R.id.imgClose, ConstraintSet.TOP)
            set.connect(R.id.imgClose, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            set.applyTo(layout)
        }

        bannerCollapsibleBannerAd = ad
        ad.setInfoAdsCallback(object : EcoInfoAdsCallback() {
            override fun onRemoveAllAdsClicked() {
                super.onRemoveAllAdsClicked()
                openPaywall()
            }
        })
    }

    fun loadAds() {
        releasePendingAdView()
        val adView = AdView(activity)
        adviewGoogle = adView
        // Request for Ads
        val adRequest: AdRequest = AdRequest.Builder().build()
        // Determine the screen width (less decorations) to use for the ad
        // width.
        var adSize: AdSize = getAdSize()
        // Set the adaptive ad's width on the AdView
        adviewGoogle!!.setAdSize(adSize)
        adviewGoogle!!.setAdUnitId(admobId!!)
        adviewGoogle!!.loadAd(adRequest)
        adviewGoogle!!.adListener = object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                adsListener?.onAdClicked()
                // A click starts a fresh request; the clicked banner stays on screen until the
                // replacement's onAdLoaded swaps it out.
                loadAds()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                adsListener?.onAdClosed()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Without crossId the error goes to the listener; otherwise it is not forwarded
                // and the fallback banner is built and loaded into the same container.
                if (crossId == null) {
                    super.onAdFailedToLoad(adError)
                    if (adsListener != null) {
                        Log.d("LAM", "onAdFailedToLoad: ${adError.message}")
                        adsListener?.onAdFailedToLoad(adError.message)
                    }
                } else {

                    Log.d("LAM", "onAdFailedToLoad: ")
                    initBannerCross()
                    bannerAdsView?.loadAds(layoutBannerAds)
                }
            }

            override fun onAdImpression() {
                super.onAdImpression()
            }

            override fun onAdLoaded() {
                layoutBannerAds.visibility = View.VISIBLE
                // Must run before removeAllViews, since once detached the old AdViews can no
                // longer be found as children and would never be destroyed.
                releaseReplacedAdViews(adView)
                layoutBannerAds.removeAllViews()
                layoutBannerAds.addView(adView)
                super.onAdLoaded()
                adsListener?.onAdLoaded()
            }
        }
    }

    /**
     * isBottom picks both the AdMob anchor and, on failure, the fallback's placement; a call while
     * isLoading is true returns without doing anything.
     */
    fun loadCollapsibleBanner(isBottom : Boolean = true) {
        isCollapsible = true
        if (isLoading) return
        isLoading = true

        releasePendingAdView()
        val adView = AdView(activity)
        adviewGoogle = adView
        // Request for Ads
        val extras = Bundle()
        // AdMob reads the collapsible network extra to anchor the banner; only the values bottom
        // and top are sent.
        extras.putString("collapsible", if (isBottom) "bottom" else "top" )

        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()

        // Determine the screen width (less decorations) to use for the ad
        // width.
        val adSize: AdSize = getAdSize()
        // Set the adaptive ad's width on the AdView
        adviewGoogle!!.setAdSize(adSize)
        adviewGoogle!!.setAdUnitId(admobId!!)
        adviewGoogle!!.loadAd(adRequest)
        adviewGoogle!!.adListener = object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                // isCollapsible is always true here, so a click reloads the collapsible banner
                // at the same edge.
                if (isCollapsible) {
                    loadCollapsibleBanner(isBottom)
                } else {
                    loadAds()
                }

                adsListener?.onAdClicked()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                adsListener?.onAdClosed()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {


                // Cleared before anything else so a later call can start a new request, including
                // after the fallback path.
                isLoading = false
                if (crossId == null) {
                    super.onAdFailedToLoad(adError)
                    adsListener?.onAdFailedToLoad(adError.message)
                } else {
                    initCollapseBannerCross(isBottom)
                    // attachToContainer is given the container; the fallback's onAdLoaded then
                    // replaces the container's contents with it.
                    bannerCollapsibleBannerAd?.attachToContainer(layoutBannerAds)
                }
            }

            override fun onAdImpression() {
                super.onAdImpression()
            }

            override fun onAdLoaded() {
                isLoading = false
                layoutBannerAds.visibility = View.VISIBLE
                releaseReplacedAdViews(adView)
                layoutBannerAds.removeAllViews()
                layoutBannerAds.addView(adView)
                super.onAdLoaded()
                adsListener?.onAdLoaded()
            }
        }
    }

    /**
     * Reached from the fallback banners' onRemoveAllAdsClicked; public, so callers can open the
     * paywall directly too.
     */
    fun openPaywall() {
        val i = Intent(activity, IapActivity::class.java)
        activity.startActivity(i)
    }

    /**
     * Replaces any earlier listener; since callbacks read the field when they fire, it also
     * applies to requests started before this call.
     */
    fun setAdsListener(adsListener: BannerAdsListener) {
        this.adsListener = adsListener
    }

}
