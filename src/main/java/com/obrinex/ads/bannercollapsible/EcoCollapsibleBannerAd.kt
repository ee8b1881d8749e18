/*
 * Shows an ad as a banner that opens to half the screen and folds to a strip, loading HTML from
 * the ads API into a WebView or, when that fails and the user is logged in, a native offline ad.
 * attachToContainer starts the request, and requestAd or onAdOnlineFailedToLoad fills the view and
 * puts it into the container. Each success path calls collapse, then expand a second later. The
 * loading flag keeps one request in flight, and scheduleRefresh counts seconds on the main thread
 * until refreshInterval is reached, then calls attachToContainer again. showOnBuild picks which
 * edge of the expanded card is rounded and spaced, and activityReference supplies the content
 * height that both sizes are measured against.
 */
package com.obrinex.ads.bannercollapsible

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.obrinex.ads.EcoAds
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.R
import com.obrinex.ads.api.ApiManager
import com.obrinex.ads.dialogs.BottomSheetInfoAds
import com.obrinex.ads.extensions.hide
import com.obrinex.ads.extensions.show
import com.obrinex.ads.extensions.setImage
import com.obrinex.ads.model.response.AppAds
import com.obrinex.ads.offline.EcoOfflineListener
import com.obrinex.ads.offline.OfflineAd
import com.obrinex.ads.utils.login
import ads.BannerAdClickListener
import ads.BannerOfflineClickListener
import ads.AdActionClickListener
import ads.LoginLoadContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds
import java.lang.ref.WeakReference

class EcoCollapsibleBannerAd @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Inflated without a parent and added in init, so the banner's whole content lives in this one
     * child view.
     */
    val expandView: View = inflate(context, R.layout.layout_collapsible_banner_ads_expand, null)
    private val roundedContainer = expandView.findViewById<CollapseRoundedView>(R.id.containerWebView)
    val closeView = expandView.findViewById<AppCompatImageView>(R.id.imgClose)

    /**
     * Held weakly, and it may be unset or cleared. In that case expand measures a content height
     * of 0, fitCollapsedHeight compares against 0, and the offline path and info sheet do nothing.
     */
    var activityReference: WeakReference<AppCompatActivity>? = null
    private var appAds: AppAds? = null

    var adId: String = ""
    var listener: EcoCollapsibleBannerAdListener? = null
    var stateListener: EcoCollapsibleBannerStateListener? = null
    internal var infoAdsCallback: EcoInfoAdsCallback? = null

    var container: ViewGroup? = null
    /**
     * True means a new request may start. attachToContainer sets it false before loading, and
     * every outcome of requestAd sets it back, so calls made during a request return early.
     */
    var loading = true
    private var offlineAd: OfflineAd? = null
    val webView: WebView

    var contextJob: Job? = null
    var showOnBuild = true
    /**
     * Seconds between reloads, as sent with the ad; 0 means no countdown. refreshCounter counts
     * the one-second ticks toward it.
     */
    var refreshInterval = 0
    var refreshCounter = 0
    var refreshJob: Job? = null
    /**
     * The container's background from the first attach, so collapse can restore it after expand
     * made the container transparent.
     */
    private var originalBackground: Drawable? = null

    init {
        webView = expandView.findViewById(R.id.webViewBanner)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.allowContentAccess = false
        webView.settings.allowFileAccess = false

        addView(expandView)
    }

    private fun getActivity(): AppCompatActivity? = activityReference?.get()

    /**
     * Folds to the _50sdp strip by dropping the rounding, background, close button and the edge
     * margin set by expand, then restores the container's background. For an offline ad it also
     * switches to the compact layout. The posted height check runs after the new layout pass.
     */
    fun collapse() {

        val params = layoutParams
        params.height = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._50sdp)
        layoutParams = params

        roundedContainer.setRoundType(0)
        roundedContainer.background = null
        closeView.hide()
        val layoutParamsInner = roundedContainer.layoutParams as ConstraintLayout.LayoutParams
        // Clears only the margin on the edge that expand uses for the same showOnBuild value, so
        // flipping showOnBuild between expand and collapse leaves the old margin in place.
        if (showOnBuild) layoutParamsInner.topMargin = 0
        else layoutParamsInner.bottomMargin = 0

        roundedContainer.layoutParams = layoutParamsInner
        requestLayout()
        container?.background = originalBackground
        if (offlineAd != null) {
            findViewById<View>(R.id.layoutAdsOffline).hide()
            findViewById<View>(R.id.layoutAdsOffline2).show()

        }
        container?.post {
            fitCollapsedHeight()
        }

        stateListener?.onCollapse()
    }

    // Shrinks the banner to its collapsed height if it is still taller than half of the content area.
    private fun fitCollapsedHeight() {
        val contentView = getActivity()?.findViewById<ViewGroup>(android.R.id.content)
        val params = layoutParams
        // With content 1600 px tall the threshold is 801, so the 800 px expanded height stays and
        // only a larger height is cut back. Without an activity the threshold is 1, so any height
        // above 1 is reset.
        if (params.height > (contentView?.height ?: 0) / 2 + 1) {
            params.height = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._50sdp)
            layoutParams = params
        }
    }


    /**
     * Stores the container and starts a load. An empty adId is reported as a failure on the main
     * thread and nothing is requested.
     */
    fun attachToContainer(viewGroup: ViewGroup) {

        container = viewGroup

        // Captured only once, because later attaches from the refresh countdown would otherwise
        // save the transparent background that expand set.
        if (originalBackground == null) {
            originalBackground = viewGroup.background
        }

        if (adId.isEmpty()) {
            CoroutineScope(Dispatchers.Main).launch {
                onAdOnlineFailedToLoad("adId is empty")
            }

        } else {
            // A request is already running.
            if (!loading) return

            loading = false
            val ctx= context

            if (ctx != null) {
                // An activity context runs the load in its lifecycleScope, so the load is
                // cancelled with the activity. Any other context uses a fresh scope tied to
                // nothing.
                if (ctx is AppCompatActivity) {
                    contextJob = ctx.lifecycleScope.launch(Dispatchers.IO) { loadAd(viewGroup) }
                } else {
                    contextJob = CoroutineScope(Dispatchers.IO).launch {
                        loadAd(viewGroup)
                    }
                }
            }
        }
    }

    /**
     * Uses the stored token when present. Without one, login runs first and is handed a
     * LoginLoadContinuation for this banner and container.
     */
    private suspend fun loadAd(viewGroup: ViewGroup) {

        val token = EcoAds.getAdId()

        if (token.isNullOrEmpty()) {
            login(LoginLoadContinuation(this, viewGroup, null))
        } else {
            requestAd(token, viewGroup, true)
        }
    }

    /**
     * Fetches the ad with the token as a bearer header. A 200 response shows the ad; a 401 logs in
     * again or fails; any other code, and any thrown error, goes to the offline path. Passing
     * false for runLoginOnUnauthorized turns a 401 into a failure instead of another login, which
     * lets a caller end repeated 401s.
     */
    suspend fun requestAd(token: String, viewGroup: ViewGroup, runLoginOnUnauthorized: Boolean) {

        try {

            val apiService = ApiManager.getApi()

            val response = apiService.getAppAds("Bearer $token", adId)

            when {
                response.code() == 200 -> {

                    // Re-armed before switching to Main, so the flag is back even when the body
                    // turns out null.
                    loading = true
                    withContext(Dispatchers.Main) {
                        val adsResponse = response.body()

                        if (adsResponse != null) {

                            appAds = adsResponse

                            val wai = WebAppInterface(context, infoAdsCallback, listener)
                            // Exposes WebAppInterface to page script under the global name
                            // android, so the ad HTML can call its @JavascriptInterface methods.
                            webView.addJavascriptInterface(wai, "android")

                            if (appAds != null) {
                                webView.webChromeClient = object : WebChromeClient() {
                                    override fun getDefaultVideoPoster(): Bitmap {
                                        // Video elements get a blank 10x10 bitmap as their poster.
                                        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
                                    }
                                }

                            }
                            webView.webViewClient = object : WebViewClient() {
                                override fun onReceivedError(
                                    view: WebView?,
                                    request: WebResourceRequest?,
                                    error: WebResourceError?
                                ) {
                                    super.onReceivedError(view, request, error)
                                }
                            }

                            appAds?.let { ads ->
                                webView.loadDataWithBaseURL(
                                    null, ads.htmlData!!, "text/html", "utf-8", null
                                )
                            }

                            findViewById<View>(R.id.layoutAdsOffline).hide()
                            findViewById<View>(R.id.layoutAdsOffline2).hide()
                            webView.show()
                            // Emptying the container first leaves this banner as its only child.
                            viewGroup.removeAllViews()
                            viewGroup.addView(this@EcoCollapsibleBannerAd)
                            listener?.onAdLoaded()
                            // Clears any earlier offline ad, so collapse and expand treat this as
                            // the WebView ad and keep both offline layouts hidden.
                            setOfflineAd(null)
                            // Starts folded, then opens one second later. Refresh reloads go
                            // through the same sequence.
                            collapse()
                            Handler(Looper.getMainLooper()).postDelayed({
                                expand()
                            }, 1000)
                            // Resetting refreshCounter restarts the countdown from zero for the
                            // new interval.
                            refreshInterval = adsResponse.refreshTime
                            refreshCounter = 0
                            // Only one refresh countdown runs at a time, and a refresh time of 0
                            // starts none.
                            refreshJob?.cancel()
                            if (refreshInterval > 0) scheduleRefresh(viewGroup)
                        } else {
                            onAdOnlineFailedToLoad("Response null")
                        }
                    }
                }

                response.code() == 401 -> {
                    loading = true
                    if (runLoginOnUnauthorized) login(
                        LoginLoadContinuation(this@EcoCollapsibleBannerAd, viewGroup, null)
                    ) else {
                        onAdOnlineFailedToLoad("Login failure")
                    }
                }

                else -> {
                    loading = true
                    // The error body is read as text for the message; if there is none, the
                    // message ends after the code.
                    val errorBody = response.errorBody()?.string() ?: ""
                    onAdOnlineFailedToLoad("Error code: ${response.code()}, $errorBody")
                }
            }

        } catch (e: Throwable) {
            // Any exception, including one thrown inside the Main block, lands here and goes to
            // the offline path with its message.
            loading = true
            onAdOnlineFailedToLoad(e.message ?: "")

        }
    }

    fun getOfflineAd(): OfflineAd? {
        return offlineAd
    }


    /**
     * When the user is logged in, asks EcoAds.showInfoDialog for an offline ad and builds both the
     * compact layout (ids ending in 2) and the full layout from it. Otherwise msg goes to listener
     * as the failure. If no activity is available, nothing is reported.
     */
    suspend fun onAdOnlineFailedToLoad(msg: String) {
        withContext(Dispatchers.Main) {
            if (EcoAds.isLoggedIn()) {
                val ctx= getActivity() ?: return@withContext

                EcoAds.showInfoDialog(ctx, object : EcoOfflineListener() {
                    override fun onAdLoaded(ad: OfflineAd) {
                        setOfflineAd(ad)

                        val app = ad.app
                        val icon = app.iconUrl
                        val title = app.appHeadline
                        val content = app.appDescription
                        val cta = app.ctaContent

                        // Same swap into the container as the online path, followed by the posted
                        // height check.
                        container?.removeAllViews()
                        container?.addView(this@EcoCollapsibleBannerAd)
                        container?.post {
                            fitCollapsedHeight()
                        }

                        // Hides the WebView and shows the compact offline layout first, matching
                        // the collapsed state set below.
                        webView.hide()
                        findViewById<View>(R.id.layoutAdsOffline2).show()
                        findViewById<View>(R.id.layoutAdsOffline).hide()
                        findViewById<ImageView>(R.id.imgIcon2).setImage(icon)
                        findViewById<AppCompatTextView>(R.id.txtTitle2).text = title
                        findViewById<AppCompatTextView>(R.id.txtCTA2).text = cta
                        findViewById<AppCompatTextView>(R.id.txtContent2).text = content
                        EcoAds.bannerShown = true

                        // The compact and full layouts get different click listeners, each built
                        // with this banner and the ad.
                        findViewById<RelativeLayout>(R.id.layoutAdsOffline2).setOnClickListener(
                            BannerAdClickListener(this@EcoCollapsibleBannerAd, ad)
                        )
                        findViewById<ConstraintLayout>(R.id.layoutAdsOffline).setOnClickListener(
                            BannerOfflineClickListener(this@EcoCollapsibleBannerAd, ad)
                        )

                        // The info icon swaps the full layout for the info panel, and imgBackInfo2
                        // swaps back.
                        findViewById<AppCompatImageView>(R.id.imgInfo2).setOnClickListener {
                            findViewById<ConstraintLayout>(R.id.layoutAdsOffline).hide()
                            findViewById<RelativeLayout>(R.id.layoutInfo2).show()
                        }
                        findViewById<AppCompatImageView>(R.id.imgBackInfo2).setOnClickListener {
                            findViewById<ConstraintLayout>(R.id.layoutAdsOffline).show()
                            findViewById<RelativeLayout>(R.id.layoutInfo2).hide()
                        }
                        findViewById<AppCompatTextView>(R.id.txtRemoveAds2).setOnClickListener {
                            infoAdsCallback?.onRemoveAllAdsClicked()
                        }
                        findViewById<AppCompatTextView>(R.id.txtWhyAds2).setOnClickListener {
                            showBottomSheetInfo()
                        }
                        findViewById<ImageView>(R.id.imgBanner).setImage(app.appBanner)
                        findViewById<ImageView>(R.id.imgIcon).setImage(app.iconUrl)
                        findViewById<AppCompatTextView>(R.id.txtTitle).text = app.appHeadline
                        findViewById<AppCompatTextView>(R.id.txtCTA).text = app.ctaContent
                        findViewById<AppCompatTextView>(R.id.txtContent).text =
                            app.appDescription
                        // Same fold-then-open sequence as the online ad. Because offlineAd is now
                        // set, expand shows the full layout.
                        collapse()
                        Handler(Looper.getMainLooper()).postDelayed({
                            expand()
                        }, 1000)

                        findViewById<AppCompatTextView>(R.id.txtCTA).setOnClickListener(
                            AdActionClickListener(
                                this@EcoCollapsibleBannerAd,
                                ad
                            )
                        )

                        findViewById<AppCompatImageView>(R.id.imgInfo).setOnClickListener {
                            findViewById<ConstraintLayout>(R.id.layoutAdsOffline).hide()
                            findViewById<RelativeLayout>(R.id.layoutInfo2).show()
                        }
                        this@EcoCollapsibleBannerAd.listener?.onAdLoaded()
                    }

                    // Reports the offline loader's error, not the original msg.
                    override fun onError(error: String) {
                        this@EcoCollapsibleBannerAd.listener?.onAdFailedToLoad(error)

                    }
                })
            } else {
                listener?.onAdFailedToLoad(msg)
            }
        }
    }

    /**
     * Each tick waits one second on Main. It then either reloads through attachToContainer or
     * increments the counter and schedules the next tick, replacing refreshJob each time so cancel
     * stops the live tick. With refreshInterval 30, the counter climbs from 0 to 30 over 30 ticks
     * and the 31st tick reloads, about 31 seconds after the start. A reload that arrives while a
     * request is running is ignored by the loading check.
     */
    fun scheduleRefresh(viewGroup: ViewGroup) {
        refreshJob = CoroutineScope(Dispatchers.Main).launch {
            delay(1.seconds)
            // Stops a tick that was cancelled during its delay.
            if (!isActive) return@launch
            if (refreshInterval == refreshCounter) {
                refreshCounter = 0
                attachToContainer(viewGroup)
            } else {
                refreshCounter++
                scheduleRefresh(viewGroup)
            }
        }
    }

    /**
     * Opens to half the content height, e.g. 800 px for a 1600 px content area, and shows the
     * close button. It shows the full offline layout if there is an offline ad and makes the
     * container transparent. With no activity the height becomes 0.
     */
    fun expand() {

        if (offlineAd != null) {
            findViewById<View>(R.id.layoutAdsOffline).show()
            findViewById<View>(R.id.layoutAdsOffline2).hide()
        } else {
            findViewById<View>(R.id.layoutAdsOffline).hide()
            findViewById<View>(R.id.layoutAdsOffline2).hide()
        }

        val rootView = getActivity()?.findViewById<ViewGroup>(android.R.id.content)
        val rootHeight = rootView?.height ?: 0

        // Reassigning layoutParams makes the view apply the new height.
        layoutParams.height = (rootHeight * 0.5).toInt()
        layoutParams = layoutParams

        closeView.show()

        val layoutParamsInner = roundedContainer.layoutParams as ConstraintLayout.LayoutParams
        val margin = resources.getDimensionPixelSize(R.dimen.dimens_17dp)
        // showOnBuild (a banner at the bottom) picks which edge gets the rounded background and the margin. collapse() undoes
        // both.
        if (showOnBuild) {
            roundedContainer.setRoundType(1)
            roundedContainer.setBackgroundResource(R.drawable.bg_radius_top_collapse)
            layoutParamsInner.topMargin = margin
        } else {
            roundedContainer.setRoundType(2)
            roundedContainer.setBackgroundResource(R.drawable.bg_radius_bottom_collapse)
            layoutParamsInner.bottomMargin = margin
        }
        roundedContainer.layoutParams = layoutParamsInner
        requestLayout()
        container?.setBackgroundColor(Color.TRANSPARENT)
        stateListener?.onExpand()
    }

    /**
     * Opens the info bottom sheet in the activity. A remove-ads tap in the sheet is posted to the
     * main thread and forwarded to infoAdsCallback.
     */
    fun showBottomSheetInfo() {
        getActivity()?.let { activity ->
            val bottomSheetFragment = BottomSheetInfoAds()
            bottomSheetFragment.callback = object : EcoInfoAdsCallback() {
                override fun onRemoveAllAdsClicked() {
                    Handler(Looper.getMainLooper()).post {
                        infoAdsCallback?.onRemoveAllAdsClicked()
                    }
                }
            }

            val fragmentManager = activity.supportFragmentManager
            bottomSheetFragment.show(fragmentManager, bottomSheetFragment.tag)
        }
    }

    fun setInfoAdsCallback(infoAdsCallback: EcoInfoAdsCallback) {
        this.infoAdsCallback = infoAdsCallback
    }

    fun setOfflineAd(ad: OfflineAd?) {
        this.offlineAd = ad
    }

    /**
     * Holds build options. Equality and hash use only the activity, so two builders for one
     * activity are equal whatever their other settings.
     */
    class Builder(val activity: AppCompatActivity) {
        var adId: String = ""
        var adListener: EcoCollapsibleBannerAdListener? = null
        var stateListener: EcoCollapsibleBannerStateListener? = null
        var showOnBuild: Boolean = true

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (activity != other.activity) return false

            return true
        }

        override fun hashCode(): Int {
            return activity.hashCode()
        }

        override fun toString(): String {
            return "Builder(activity=$activity)"
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Page JavaScript calls these methods on a WebView background thread, so each method that
     * reports posts to the main looper first. The callbacks are captured when requestAd builds the
     * bridge, so later changes to listener or infoAdsCallback don't reach an installed bridge.
     */
    class WebAppInterface(
        val context: Context, private val infoAdsCallback: EcoInfoAdsCallback?,
        private val listener: EcoCollapsibleBannerAdListener?
    ) {

        @JavascriptInterface
        fun aboutAds() {
            Handler(Looper.getMainLooper()).post { infoAdsCallback?.onAboutAdsClicked() }
        }


        @JavascriptInterface
        fun onCloseButtonClick() {

        }


        @JavascriptInterface
        fun onInfoButtonClick() {

        }

        @JavascriptInterface
        fun onInstallButtonClick(googlePlayLink: String) {
            Handler(Looper.getMainLooper()).post {
                listener?.onAdClicked(googlePlayLink)

            }
        }

        @JavascriptInterface
        fun removeAds() {
            Handler(Looper.getMainLooper()).post {
                infoAdsCallback?.onRemoveAllAdsClicked()

            }
        }
    }
}
