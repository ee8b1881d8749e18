/*
 * Loads and shows one inline banner. loadAds stores the container, then launches a request on the
 * host's lifecycle scope (or a new IO scope). With no token the request goes through login, and
 * with one it calls loadBanner. loadBanner resets the loading flag on every outcome. A 200
 * response is shown on the main thread by showOnline, and every other outcome goes through
 * notifyLoadFailed, which may show the offline ad instead. Both display paths end in attachTo,
 * which makes this view the only child of the container.
 */
package com.obrinex.ads.banner

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.dispatch.LoginBannerLoadCoroutine
import app.ui.runnables.UiActionRunnable
import com.obrinex.ads.EcoAds
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.api.ApiManager
import com.obrinex.ads.databinding.LayoutBannerAdsBinding
import com.obrinex.ads.dialogs.DialogInfoAds
import com.obrinex.ads.extensions.hide
import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.extensions.setImage
import com.obrinex.ads.extensions.show
import com.obrinex.ads.model.response.AppAds
import com.obrinex.ads.offline.EcoOfflineListener
import com.obrinex.ads.offline.OfflineAd
import com.obrinex.ads.utils.login
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Inline banner: an HTML ad from the ad API in a web view (layout_banner_ads), or the offline ad
 * (icon, title, text, install button) when the API fails. On load the banner puts itself into the
 * container given to loadAds and tells adListener.
 */
@SuppressLint("SetJavaScriptEnabled")
class EcoBannerAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's children become children of this
     * FrameLayout.
     */
    private val binding = LayoutBannerAdsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Public so EcoBannerAdViewBuildObserver can pause, resume and destroy it with the host.
     */
    val webView: WebView = binding.webViewBanner

    /**
     * While empty, loadAds reports a failure without making a request.
     */
    var adId: String = ""
    var adListener: EcoBannerAdListener? = null
    /**
     * Set by every loadAds call. The offline fallback attaches through it because notifyLoadFailed
     * gets no ViewGroup.
     */
    var container: ViewGroup? = null
    private var infoAdsCallback: EcoInfoAdsCallback? = null
    /**
     * Cancelled by EcoBannerAdViewBuildObserver when the host is destroyed.
     */
    var loadJob: Job? = null

    /**
     * True while no request is in flight; a second loadAds during a request is ignored. A failed
     * login sets it as loginFailed, so the banner may load again.
     */
    var loading = true
    /**
     * Delegates to loading, so reading or writing either name uses the same field.
     */
    var loginFailed by this::loading

    /**
     * JavaScript lets the ad page call the "android" bridge, and file and content access stay off
     * for the loaded HTML.
     */
    init {
        webView.settings.javaScriptEnabled = true
        webView.settings.allowContentAccess = false
        webView.settings.allowFileAccess = false
    }

    fun setInfoAdsCallback(infoAdsCallback: EcoInfoAdsCallback) {
        this.infoAdsCallback = infoAdsCallback
    }

    /**
     * The container is stored before any check so that even the empty-adId failure can attach an
     * offline ad to it.
     */
    fun loadAds(viewGroup: ViewGroup) {
        container = viewGroup
        if (adId.isEmpty()) {
            // Reported on the main dispatcher, and loading is left unchanged, so a later call with
            // an adId still runs.
            CoroutineScope(Dispatchers.Main).launch { notifyLoadFailed("adId is empty") }
            return
        }
        if (!loading) return
        loading = false
        // When the context is a LifecycleOwner, the request ends with the host's lifecycle;
        // otherwise the scope has no lifecycle and only loadJob can cancel it.
        val scope = (context as? LifecycleOwner)?.lifecycleScope ?: CoroutineScope(Dispatchers.IO)
        loadJob = scope.launch(Dispatchers.IO) {
            val token = EcoAds.getToken()
            // A null or empty token goes through login, which hands its result to
            // LoginBannerLoadCoroutine along with this banner and the container.
            if (token.isNullOrEmpty()) {
                login { LoginBannerLoadCoroutine(this@EcoBannerAdView, viewGroup, it) }
            } else {
                // retryLogin is true on this first attempt, so a 401 can trigger exactly one
                // login.
                loadBanner(token, viewGroup, true)
            }
        }
    }

    /** One request; a 401 logs in again once when retryLogin is true. */
    suspend fun loadBanner(token: String, viewGroup: ViewGroup, retryLogin: Boolean) {
        try {
            val response = ApiManager.apiInterface.getAppAds("Bearer $token", adId)
            when (response.code()) {
                200 -> {
                    // Every branch sets loading back to true before reporting, so a new loadAds is
                    // accepted after any outcome.
                    loading = true
                    // A 200 response with a null body counts as a failure, and return ends the
                    // method with notifyLoadFailed's result.
                    val ads = response.body() ?: return notifyLoadFailed("Response null")
                    // showOnline touches views, so it switches to Main.
                    withContext(Dispatchers.Main) { showOnline(ads, viewGroup) }
                }

                401 -> {
                    loading = true
                    // Only the first attempt logs in again; a 401 on a call made with retryLogin
                    // false is reported as "Login failure".
                    if (retryLogin) {
                        login { LoginBannerLoadCoroutine(this@EcoBannerAdView, viewGroup, it) }
                    } else {
                        notifyLoadFailed("Login failure")
                    }
                }

                else -> {
                    loading = true
                    // For example, a 500 response with body "busy" gives "Error code: 500, busy";
                    // a missing error body leaves the text after the comma empty.
                    notifyLoadFailed("Error code: ${response.code()}, ${response.errorBody()?.string() ?: ""}")
                }
            }
        } catch (t: Throwable) {
            // Any throwable, including network errors, ends here, and a null message is reported
            // as an empty string.
            loading = true
            notifyLoadFailed(t.message ?: "")
        }
    }

    private fun showOnline(ads: AppAds, viewGroup: ViewGroup) {
        // The bridge is registered under "android", the name the page's scripts use.
        webView.addJavascriptInterface(WebAppInterface(context, this), "android")
        webView.loadDataWithBaseURL(null, ads.htmlData, "text/html", "utf-8", null)
        binding.layoutAdsOffline.hide()
        webView.show()
        // The view is attached before onAdLoaded so the listener sees the banner already in its
        // container.
        attachTo(viewGroup)
        adListener?.onAdLoaded()
    }

    /** With the offline ad enabled a failure shows it instead; otherwise the listener hears the error. */
    suspend fun notifyLoadFailed(message: String) {
        // Listener calls and the offline views need the main thread.
        withContext(Dispatchers.Main) {
            if (!EcoAds.isOfflineAdEnabled()) {
                adListener?.onAdFailedToLoad(message)
                return@withContext
            }
            EcoAds.loadOfflineAd(context, object : EcoOfflineListener() {
                override fun onAdLoaded(ad: OfflineAd) {
                    showOffline(ad)
                    container?.let { attachTo(it) }
                    // Set only when the offline ad is shown; the online path does not change it.
                    EcoAds.bannerShown = true
                    adListener?.onAdLoaded()
                }

                override fun onError(error: String) {
                    adListener?.onAdFailedToLoad(error)
                }
            })
        }
    }

    private fun showOffline(ad: OfflineAd) {
        val app = ad.app
        webView.hide()
        binding.layoutAdsOffline.show()
        binding.imgIcon.setImage(app.iconUrl)
        binding.txtTitle.text = app.appHeadline
        binding.txtContent.text = app.appDescription
        if (app.ctaContent.isNotEmpty()) binding.txtCTA.text = app.ctaContent
        // The whole block and the CTA share one listener, which posts a UiActionRunnable with this
        // view, 1 and the ad.
        val open = android.view.View.OnClickListener { post(UiActionRunnable(this, 1, ad)) }
        binding.layoutAdsOffline.setOnClickListener(open)
        binding.txtCTA.setOnClickListener(open)
        binding.imgInfo.setOnClickListener {
            // A new dialog is created on each tap and gets this banner's info callback, which may
            // be null.
            DialogInfoAds(context).apply { infoAdsCallback = this@EcoBannerAdView.infoAdsCallback }.show()
        }
    }

    private fun attachTo(viewGroup: ViewGroup) {
        // If the view is already in the target, nothing changes. Otherwise it leaves its old
        // parent first, because addView throws for a view that still has one.
        if (parent === viewGroup) return
        (parent as? ViewGroup)?.removeView(this)
        // Clears the target so the banner is its only child.
        viewGroup.removeAllViews()
        viewGroup.addView(this)
    }

    class Builder(val activity: AppCompatActivity) {
        var adId: String = ""
        var adListener: EcoBannerAdListener? = null
    }

    /**
     * Bridge of the banner page ("android" in its scripts); actions are posted to the main looper.
     */
    class WebAppInterface(val context: Context, private val banner: EcoBannerAdView) {

        @JavascriptInterface
        fun onInstallButtonClick(googlePlayLink: String) {
            // Bridge methods run on a WebView thread, so each action is posted to the main looper.
            Handler(Looper.getMainLooper()).post {
                banner.adListener?.onAdClicked()
                context.openUrl(googlePlayLink)
            }
        }

        @JavascriptInterface
        fun removeAds() {
            // Does nothing unless setInfoAdsCallback was called.
            Handler(Looper.getMainLooper()).post { banner.infoAdsCallback?.onRemoveAllAdsClicked() }
        }

        @JavascriptInterface
        fun aboutAds() {
            // Opens the policy page directly; no callback hears this choice.
            Handler(Looper.getMainLooper()).post { context.openUrl(POLICY_URL) }
        }
    }

    companion object {
        /**
         * Page opened by the bridge's aboutAds.
         */
        const val POLICY_URL = "https://policy.adnetwork.example/inhouse-ads"
    }
}
