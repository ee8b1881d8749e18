/*
 * Exercises each ad format of the com.obrinex.ads SDK against AdServer, an HTTP server started
 * once for the class from ads.json. setUp points the SDK's globals at that server before every
 * test. Each test copies builder values onto the ad, loads it, and spins the main looper until a
 * listener records an event. It then opens the SDK activity from the Intent it started, or
 * inspects the view it filled. Listeners append plain strings to events, so assertions check which
 * callbacks fired and in what order. The offline tests cache an offline ad first, then cut off the
 * server and the network.
 */
package com.obrinex.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.obrinex.ads.appopen.EcoAppOpenAd
import com.obrinex.ads.appopen.EcoAppOpenAdActivity
import com.obrinex.ads.appopen.EcoAppOpenAdListener
import com.obrinex.ads.banner.EcoBannerAdListener
import com.obrinex.ads.banner.EcoBannerAdView
import com.obrinex.ads.banner.EcoBannerAdViewBuildObserver
import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerAdBuildObserver
import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerAd
import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerAdListener
import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerStateListener
import com.obrinex.ads.dialogs.DialogInfoAds
import com.obrinex.ads.extensions.hide
import com.obrinex.ads.floatad.listener.EcoFloatAdListener
import com.obrinex.ads.floatad.model.EcoFloatAd
import com.obrinex.ads.floatad.type.FloatAdsType
import com.obrinex.ads.floatad.type.FloatIconSize
import com.obrinex.ads.floatad.type.FloatImageSize
import com.obrinex.ads.floatad.view.IconTitleView
import com.obrinex.ads.interstitial.EcoInterstitialAd
import com.obrinex.ads.interstitial.EcoInterstitialAdActivity
import com.obrinex.ads.interstitial.EcoInterstitialAdListener
import com.obrinex.ads.listapp.EcoListAppActivity
import com.obrinex.ads.listapp.EcoListAppAds
import com.obrinex.ads.listapplite.EcoListNorreTixAds
import com.obrinex.ads.listapplite.EcoListNorreTixListener
import com.obrinex.ads.listapplite.EcoListNorreTixView
import com.obrinex.ads.model.ListNorreTixAd
import com.obrinex.ads.offline.EcoOfflineListener
import com.obrinex.ads.offline.OfflineAd
import com.obrinex.ads.dialogs.BottomSheetInfoAds
import com.obrinex.ads.reward.BottomSheetInfoListener
import com.obrinex.ads.reward.EcoRewardActivity
import com.obrinex.ads.reward.EcoRewardItem
import com.obrinex.ads.reward.EcoRewardLoadCallback
import com.obrinex.ads.reward.EcoRewardedAds
import com.obrinex.ads.reward.UserRewardedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import stubs.adserver.AdServer
import java.io.File
import java.lang.ref.WeakReference
import java.net.ServerSocket
import java.time.Duration

/**
 * Each ad format of the SDK, driven the way the app's ad helpers, Settings and Main drive
 * it, loads from the stand-in ad server and opens the SDK's own screen or view with what it sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EcoAdsFormatsTest {

    companion object {
        private val server = AdServer(File("stubs/adserver/ads.json"))
        private lateinit var baseUrl: String

        @BeforeClass @JvmStatic fun startServer() { baseUrl = server.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Every listener appends here. JUnit builds a new instance for each test method, so each test
     * starts with an empty list.
     */
    private val events = mutableListOf<String>()

    /** The SDK globals, set as FlashLightApplication sets them, with the API at the stand-in. */
    @Before
    fun setUp() {
        EcoAds.adId = "10"
        EcoAds.packageManager = app.packageManager
        EcoAds.packageName = app.packageName
        EcoAds.connectivityManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        EcoAds.cacheDir = app.cacheDir
        EcoAds.sharedPreferences = app.getSharedPreferences("EcoCrossSDK", Context.MODE_PRIVATE)
        EcoAds.autoLoad = false
        EcoAds.baseUrl = baseUrl
        // Reset to Wi-Fi each time, so every test starts online even if an earlier one went
        // offline.
        setNetwork(true)
    }

    private fun setNetwork(on: Boolean) {
        val cm = EcoAds.connectivityManager!!
        // With on false, the capabilities carry no transport at all, which the SDK is expected to
        // read as no network.
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun host(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Loading runs off the main thread, so a single idle is not enough. This idles the looper,
     * sleeps 10 ms and repeats until done holds, failing after 15 s with the events so far in the
     * message.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; events $events" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Moves the main looper's clock forward, running delayed tasks that fall due. The tests
     * advance 3 s to get past the countdowns of the close, skip and reward controls.
     */
    private fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The SDK screen that the last startActivity asked for, built from its Intent. */
    private fun <T : Activity> opened(screen: Class<T>): T {
        // nextStartedActivity consumes the Intent, so each started screen can be read only once.
        // The screen is built from that same Intent, so the extras the SDK put there reach it.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /**
     * The HTML last loaded with loadDataWithBaseURL, which the tests search for the text the
     * server sent.
     */
    private fun html(webView: WebView): String = shadowOf(webView).lastLoadDataWithBaseURL.data

    private fun fullScreenCallback() = object : EcoFullScreenCallback() {
        override fun onAdShowedFullScreenContent() { events += "showed" }
        override fun onAdDismissedFullScreenContent() { events += "dismissed" }
        override fun onAdFailedToShowFullScreenContent(error: String) { events += "show failed $error" }
    }

    /** As InterstitialAdsManager: builder values copied onto the ad, loadAd, then show. */
    private fun loadInterstitial(host: AppCompatActivity, adUnitId: String): EcoInterstitialAd {
        // Only the context and adUnitId come from the builder; the listener and the full-screen
        // callback are set on the ad directly, before loadAd.
        val builder = EcoInterstitialAd.Builder(host).apply { this.adUnitId = adUnitId }
        val ad = EcoInterstitialAd()
        ad.context = builder.context
        ad.adUnitId = builder.adUnitId
        ad.listener = object : EcoInterstitialAdListener() {
            override fun onAdLoaded(ad: EcoInterstitialAd) { events += "loaded" }
            override fun onAdFailToLoad(errMessage: String) { events += "failed $errMessage" }
        }
        ad.fullScreenCallback = fullScreenCallback()
        ad.loadAd(host)
        // Waits for either loaded or failed. A failure surfaces in each test's final events
        // assertion, not here.
        idleUntil("the interstitial") { events.isNotEmpty() }
        return ad
    }

    @Test
    fun interstitialShowsTheServersAdAndClosesAfterItsCountdown() {
        val host = host()
        val ad = loadInterstitial(host, "68")
        ad.show(host)
        val screen = opened(EcoInterstitialAdActivity::class.java)
        assertTrue(html(screen.findViewById(R.id.webView)).contains("Interstitial ad: Pocket Compass"))
        val close = screen.findViewById<View>(R.id.imgCloseInter)
        // The close control starts hidden. After 3 s the click closes the screen and reports
        // dismissed, so events read loaded, showed, dismissed.
        assertEquals(View.GONE, close.visibility)
        advance(3)
        close.performClick()
        assertEquals(listOf("loaded", "showed", "dismissed"), events)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun interstitialPageRemovesAdsAndClosesThroughItsBridge() {
        val host = host()
        val ad = loadInterstitial(host, "68")
        ad.infoCallback = object : EcoInfoAdsCallback() {
            override fun onRemoveAllAdsClicked() { events += "remove all ads" }
        }
        ad.show(host)
        val screen = opened(EcoInterstitialAdActivity::class.java)
        // The info button opens the "about this ad" sheet with the ad's own info callback.
        screen.findViewById<View>(R.id.imgInfo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // assertSame checks that the sheet holds the ad's own callback object, not another one.
        assertSame(ad.infoCallback, screen.supportFragmentManager.fragments.filterIsInstance<BottomSheetInfoAds>().single().callback)
        // The page's script calls its "android" bridge; each call is posted to the main looper.
        val page = shadowOf(screen.findViewById<WebView>(R.id.webView)).getJavascriptInterface("android")
            as EcoInterstitialAdActivity.WebAppInterface
        // Each bridge call is posted, so nothing is reported until the looper idles; events keep
        // the calls in the order made, remove before dismiss.
        page.removeAds()
        page.onCloseButtonClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loaded", "showed", "remove all ads", "dismissed"), events)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun withoutAnAnswerFromTheServerTheCachedOfflineAdIsShown() {
        val host = host()
        // The offline ad of the app's unit ("10") is fetched once while the server answers.
        EcoAds.loadOfflineAd(host, object : EcoOfflineListener() {
            override fun onAdLoaded(ad: OfflineAd) { events += "offline ${ad.app.appHeadline}" }
        })
        idleUntil("the offline ad") { events.isNotEmpty() }
        events.clear()
        // Then nothing answers: the API address is a closed port and the device is offline.
        EcoAds.baseUrl = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"
        setNetwork(false)
        // This load has no server to reach, so the screen is expected to show the cached offline
        // ad in layoutAdsOffline, with its title in txtTitle.
        val ad = loadInterstitial(host, "68")
        ad.show(host)
        val screen = opened(EcoInterstitialAdActivity::class.java)
        assertEquals("Pocket Compass", screen.findViewById<TextView>(R.id.txtTitle).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.layoutAdsOffline).visibility)
    }

    @Test
    fun appOpenAdShowsTheServersAdAndLetsTheUserSkipAfterTheCountdown() {
        val host = host()
        var loaded: EcoAppOpenAd? = null
        // As SplashExtensionKt.loadAppOpenAds: builder with id and colours, loadAd, then show2.
        val ad = EcoAppOpenAd.Builder(host).apply {
            adId = "59"
            listener = object : EcoAppOpenAdListener() {
                override fun onAdLoaded(ecoAppOpenAd: EcoAppOpenAd) { loaded = ecoAppOpenAd }
                override fun onAdFailToLoad(error: String) { events += "failed $error" }
            }
            buttonHexColor = "#2597F5"
            appNameHexColor = "#FFFFFF"
            skipTextHexColor = "#92CBFA"
        }.build()
        ad.loadAd(host)
        // Either loaded or failed ends the wait. assertSame then checks that the loaded callback
        // received the object build() returned.
        idleUntil("the app-open ad") { loaded != null || events.isNotEmpty() }
        assertSame(ad, loaded)
        // The full-screen callback is set only after loading, so showed is the first event it
        // records.
        ad.fullScreenCallback = fullScreenCallback()
        ad.show2(host)
        val screen = opened(EcoAppOpenAdActivity::class.java)
        assertTrue(html(screen.findViewById(R.id.webView)).contains("App-open ad: Star Camp"))
        // The page's "remove ads" reaches the ad's info callback.
        ad.infoAdsCallback = object : EcoInfoAdsCallback() {
            override fun onRemoveAllAdsClicked() { events += "remove all ads" }
        }
        (shadowOf(screen.findViewById<WebView>(R.id.webView)).getJavascriptInterface("android") as EcoAppOpenAdActivity.WebAppInterface).removeAds()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("showed", "remove all ads"), events)
        // Removed so the sheet's click below can be told apart: the list must read the same again
        // after that click.
        events.remove("remove all ads")
        // The info button's sheet: "remove all ads" reaches the same callback and closes the sheet.
        screen.findViewById<View>(R.id.ivInfo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<BottomSheetInfoAds>().single()
        sheet.requireView().findViewById<View>(R.id.tvRemoveAds).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("showed", "remove all ads"), events)
        // No BottomSheetInfoAds fragment remains, so the sheet closed itself after the click.
        assertTrue(screen.supportFragmentManager.fragments.none { it is BottomSheetInfoAds })
        events.remove("remove all ads")
        val bar = screen.findViewById<View>(R.id.layoutSkip)
        // A tap before the countdown ends adds no event.
        bar.performClick()
        assertEquals(listOf("showed"), events)
        advance(3)
        // After 3 s the skip icon shows, and the same bar now dismisses the ad.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ivSkip).visibility)
        bar.performClick()
        assertEquals(listOf("showed", "dismissed"), events)
    }

    @Test
    fun offlineAppOpenAdTapReportsTheClickAndOpensItsLink() {
        val host = host()
        var offline: OfflineAd? = null
        EcoAds.loadOfflineAd(host, object : EcoOfflineListener() {
            override fun onAdLoaded(ad: OfflineAd) { offline = ad }
        })
        idleUntil("the offline ad") { offline != null }
        // As EcoAppOpenAd.onAdOnlineFailedToLoad leaves it when only the offline ad came, then show2.
        val ad = EcoAppOpenAd.Builder(host).build()
        // Only offlineAd is set and nothing was loaded online, so show2 opens the screen with the
        // offline layout.
        ad.offlineAd = offline
        ad.fullScreenCallback = object : EcoFullScreenCallback() {
            override fun onAdClicked() { events += "clicked" }
        }
        ad.show2(host)
        val screen = opened(EcoAppOpenAdActivity::class.java)
        screen.findViewById<View>(R.id.layoutAdsOffline).performClick()
        assertEquals(listOf("clicked"), events)
        // The tap is reported to onAdClicked, and the offline app's store page is then started
        // through the application.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.pocketcompass", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun rewardedAdGrantsTheServersRewardOnlyWhenTheCountdownEnds() {
        val host = host()
        // As RewardedAdManager.loadEcoRewardAd, then the EcoRewardedAds branch of showRewarded.
        val builder = EcoRewardedAds.Builder(host).apply {
            adId = "63"
            loadCallback = object : EcoRewardLoadCallback() {
                override fun onAdLoaded(ecoRewardedAds: EcoRewardedAds) { events += "loaded" }
                override fun onAdFailToLoad(error: String) { events += "failed $error" }
            }
            fullScreenCallback = fullScreenCallback()
        }
        val ads = EcoRewardedAds()
        // Every value is copied onto a fresh EcoRewardedAds through its setters; loadAd takes no
        // activity.
        ads.setAdId(builder.adId)
        ads.setLoadCallback(builder.loadCallback)
        ads.setContext(builder.context)
        ads.setFullScreenCallback(builder.fullScreenCallback)
        ads.loadAd()
        idleUntil("the rewarded ad") { events.isNotEmpty() }
        assertTrue(ads.isLoaded())
        var reward: EcoRewardItem? = null
        ads.setRewardedListener(object : UserRewardedListener() {
            override fun onUserRewarded(rewardItem: EcoRewardItem) { reward = rewardItem }
        })
        // The screen gets the ad data as JSON under data_res and the ads object through a sticky
        // EventBus post. A sticky event is delivered to subscribers that register later, so the
        // post must come before the activity is built.
        val intent = Intent(host, EcoRewardActivity::class.java)
            .putExtra("data_res", Gson().toJson(ads.getAppAds()))
            .putExtra("EXTRA_IS_ONLINE", true)
        EventBus.getDefault().postSticky(ads)
        val screen = Robolectric.buildActivity(EcoRewardActivity::class.java, intent).setup().get()
        assertTrue(html(screen.findViewById(R.id.webView)).contains("Rewarded ad: Puzzle Port"))
        screen.findViewById<View>(R.id.ivInfo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.supportFragmentManager.fragments.filterIsInstance<BottomSheetInfoAds>().single().callback is BottomSheetInfoListener)
        // Leaving early asks first and grants nothing.
        screen.findViewById<View>(R.id.ivClose).performClick()
        assertTrue(screen.closeDialog!!.isShowing)
        assertNull(reward)
        // Resume goes back to the ad. The reward is granted only when the 3 s countdown ends, and
        // it carries the item the server sent: 5 coins.
        screen.closeDialog!!.findViewById<View>(R.id.btn_resume).performClick()
        advance(3)
        assertEquals(EcoRewardItem("coins", 5), reward)
        // Closing after the reward dismisses the screen without asking again.
        screen.findViewById<View>(R.id.ivClose).performClick()
        assertEquals(listOf("loaded", "showed", "dismissed"), events)
        // Shown again and left early: "close ad" on the question ends it without a second reward.
        reward = null
        // Posted again so the second screen finds the ads object; the same Intent is reused.
        EventBus.getDefault().postSticky(ads)
        val again = Robolectric.buildActivity(EcoRewardActivity::class.java, intent).setup().get()
        again.findViewById<View>(R.id.ivClose).performClick()
        // btn_close_ad finishes the screen and reports dismissed, while reward stays null.
        again.closeDialog!!.findViewById<View>(R.id.btn_close_ad).performClick()
        assertTrue(again.isFinishing)
        assertNull(reward)
        assertEquals(listOf("loaded", "showed", "dismissed", "showed", "dismissed"), events)
    }

    @Test
    fun bannerPutsTheServersAdIntoItsContainer() {
        val host = host()
        val container = FrameLayout(host).also { host.setContentView(it) }
        // As BannerAdsUtils.initBannerCross and the fallback to the cross banner.
        val builder = EcoBannerAdView.Builder(host).apply {
            adId = "60"
            adListener = object : EcoBannerAdListener() {
                override fun onAdLoaded() { events += "loaded" }
                override fun onAdFailedToLoad(error: String) { events += "failed $error" }
            }
        }
        // The view is built directly from the builder's activity with a null AttributeSet, and its
        // fields are then copied from the builder.
        val view = EcoBannerAdView(builder.activity, null)
        view.adId = builder.adId
        view.adListener = builder.adListener
        // The observer ties the view to the host's lifecycle. loadAds gets the container the view
        // adds itself to once loaded.
        host.lifecycle.addObserver(EcoBannerAdViewBuildObserver(view))
        view.loadAds(container)
        idleUntil("the banner") { events.isNotEmpty() }
        assertEquals(listOf("loaded"), events)
        // The view itself becomes the container's first child, and its WebView holds the server's
        // banner HTML.
        assertSame(view, container.getChildAt(0))
        assertTrue(html(view.webView).contains("Banner ad: Night Reader"))
    }

    @Test
    fun collapsibleBannerLoadsCollapsedThenExpands() {
        val host = host()
        val container = FrameLayout(host).also { host.setContentView(it) }
        // As BannerAdsUtils.initCollapseBannerCross(isBottom = true), then attachToContainer.
        val ad = EcoCollapsibleBannerAd(host, null)
        // A WeakReference, so the ad does not keep the host activity alive.
        ad.activityReference = WeakReference(host)
        ad.adId = "61"
        ad.listener = object : EcoCollapsibleBannerAdListener() {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdFailedToLoad(error: String) { events += "failed $error" }
        }
        ad.stateListener = object : EcoCollapsibleBannerStateListener() {
            override fun onExpand() { events += "expand" }
            override fun onCollapse() { events += "collapse" }
        }
        ad.showOnBuild = true
        host.lifecycle.addObserver(EcoCollapsibleBannerAdBuildObserver(ad))
        ad.attachToContainer(container)
        idleUntil("the collapsible banner") { events.isNotEmpty() }
        assertSame(ad, container.getChildAt(0))
        assertTrue(html(ad.webView).contains("Collapsible banner ad: Tide Clock"))
        // One more second lets the banner go from collapsed to expanded: events read loaded,
        // collapse, expand, and the close view is visible.
        advance(1)
        assertEquals(listOf("loaded", "collapse", "expand"), events)
        assertEquals(View.VISIBLE, ad.closeView.visibility)
    }

    @Test
    fun collapsibleBannerFallsBackToTheOfflineAdWhoseTapsOpenTheApp() {
        val host = host()
        // The offline ad is fetched (after a login) while the server answers; then nothing answers.
        EcoAds.loadOfflineAd(host, object : EcoOfflineListener() {
            override fun onAdLoaded(ad: OfflineAd) { events += "offline" }
        })
        idleUntil("the offline ad") { events.isNotEmpty() }
        // The same closed-port address as above, so the banner's own request fails and the cached
        // offline ad is used.
        EcoAds.baseUrl = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"
        setNetwork(false)
        val container = FrameLayout(host).also { host.setContentView(it) }
        val ad = EcoCollapsibleBannerAd(host, null)
        ad.activityReference = WeakReference(host)
        ad.adId = "61"
        ad.listener = object : EcoCollapsibleBannerAdListener() {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdClicked(link: String?) { events += "clicked" }
        }
        ad.attachToContainer(container)
        // Waits for loaded in particular, because the offline fetch has already added an entry.
        // The extra second lets the banner expand before events is cleared.
        idleUntil("the offline banner") { "loaded" in events }
        advance(1)
        events.clear()
        // The expanded ad and its install button each report the tap and open the app's page.
        ad.findViewById<View>(R.id.layoutAdsOffline).performClick()
        ad.findViewById<View>(R.id.txtCTA).performClick()
        assertEquals(listOf("clicked", "clicked"), events)
        repeat(2) {
            assertEquals("https://play.google.com/store/apps/details?id=com.example.pocketcompass",
                shadowOf(host).nextStartedActivity.dataString)
        }
    }

    @Test
    fun floatAdShowsTheServersAppInItsView() {
        val host = host()
        val container = FrameLayout(host).also { host.setContentView(it) }
        var view: IconTitleView? = null
        // As MainActivity with MainFloatAdListener: when the ad is ready, its view is built.
        val listener = object : EcoFloatAdListener() {
            override fun onAdClicked(ecoFloatAd: EcoFloatAd) {
                val adView = IconTitleView(ecoFloatAd.activity!!, null)
                container.addView(adView, -2, -2)
                adView.hide()
                adView.showAd(ecoFloatAd.adResponse!!, ecoFloatAd, null)
                ecoFloatAd.adView = adView
                view = adView
            }
        }
        EcoFloatAd.Builder(host)
            .setAutoShow(true)
            .setAdListener(listener)
            .setIconSize(FloatIconSize.SIZE_1)
            .setImageSize(FloatImageSize.SIZE_1)
            .setAdsType(FloatAdsType.ICON_HEADLINE)
            .build()
            .load(false)
        // The view counts as shown only once it is VISIBLE again after hide(). Its title must be
        // the app name the server sent.
        idleUntil("the float ad's view") { view?.visibility == View.VISIBLE }
        assertEquals("Tide Clock", view!!.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun listAppScreenShowsTheServersThemedPage() {
        val host = host()
        // As SettingActivity's "more apps": builder, values (colours as CSS) copied, then the screen.
        val builder = EcoListAppAds.Builder(host).apply {
            pageSize = 15
            adId = "71"
            titleColor = "#FF0000"
            fullScreenCallback = fullScreenCallback()
        }
        val ads = EcoListAppAds()
        ads.context = builder.context
        ads.adId = builder.adId
        ads.pageSize = builder.pageSize
        ads.fullScreenCallback = builder.fullScreenCallback
        // argbToRgba turns #FF0000 into a CSS rgba string. The page must contain rgba(255, 0, 0,
        // 1.0), and pageSize 15 must appear as "15 apps".
        ads.titleColor = ads.argbToRgba(builder.titleColor)
        // Posted sticky before the screen starts, so the activity can pick up the ads object when
        // it subscribes.
        EventBus.getDefault().postSticky(ads)
        host.startActivity(Intent(host, EcoListAppActivity::class.java))
        val screen = opened(EcoListAppActivity::class.java)
        // The page is filled only after appAds arrives, so the HTML is read once it is set.
        idleUntil("the list page") { screen.appAds != null }
        val page = html(screen.findViewById(R.id.webView))
        assertTrue(page, page.contains("color:rgba(255, 0, 0, 1.0)") && page.contains("15 apps"))
        // The page's "remove ads" and "about ads" go through its bridge.
        ads.infoCallback = object : EcoInfoAdsCallback() {
            override fun onRemoveAllAdsClicked() { events += "remove all ads" }
        }
        val bridge = shadowOf(screen.webview).getJavascriptInterface("android") as EcoListAppActivity.WebAppInterface
        bridge.removeAds()
        // removeAds reaches infoCallback, and aboutAds starts the policy page. Both are posted,
        // hence the idle before the checks.
        bridge.aboutAds()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://policy.company.example/inhouse-ads", shadowOf(app).nextStartedActivity.dataString)
        // Back finishes the screen and reports dismissed after the other two events.
        screen.onBackPressedDispatcher.onBackPressed()
        assertEquals(listOf("showed", "remove all ads", "dismissed"), events)
        assertTrue(screen.isFinishing)
    }

    /** The list-app-lite view as Settings inflates it, loaded as SettingActivity loads it. */
    private fun loadListLite(host: AppCompatActivity): EcoListNorreTixView {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.itemLayout, "@layout/item_list_app_lite")
            .addAttribute(R.attr.itemHeight, "112dp")
            .build()
        // Built with an attribute set carrying itemLayout and itemHeight, as inflation would
        // supply. onFinishInflate is then called by reflection, because building a view in code
        // does not call it.
        val view = EcoListNorreTixView(host, attrs)
        ReflectionHelpers.callInstanceMethod<Unit>(view, "onFinishInflate")
        host.setContentView(view)
        val builder = EcoListNorreTixAds.Builder(host).apply {
            label = "YOUR_LIST_APP_LITE_AD_ID"
            titles.add("icon")
            titles.add("headline")
            tags.add("appSize")
            limit = 2
            listener = object : EcoListNorreTixListener() {
                override fun onAdLoaded(list: ListNorreTixAd) {
                    view.setListNorreTixAd(list)
                    events += "loaded"
                }
                override fun onError(error: String) { events += "failed $error" }
            }
        }
        val ads = EcoListNorreTixAds()
        ads.label = builder.label
        ads.listener = builder.listener
        ads.context = builder.context
        ads.limit = builder.limit
        // Titles and tags are sent joined with commas, here "icon,headline" and "appSize". A limit
        // of 2 is the row count the next test waits for.
        ads.joinedTitles = builder.titles.joinToString(",")
        ads.joinedTags = builder.tags.joinToString(",")
        ads.canLoad = false
        // loadAds runs on an IO coroutine, off the main thread. The listener hands the list to the
        // view and records loaded, which ends the wait.
        CoroutineScope(Dispatchers.IO).launch { ads.loadAds() }
        idleUntil("the list of apps") { events.isNotEmpty() }
        return view
    }

    @Test
    fun listAppLiteShowsTheServersAppsAndOpensTheTappedOne() {
        val host = host()
        val view = loadListLite(host)
        val list = view.findViewById<RecyclerView>(R.id.rvApp)
        idleUntil("the rows") { list.childCount == 2 }
        // The second row is tapped, so the store page of the second app is expected.
        list.getChildAt(1).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("https://play.google.com/store/apps/details?id=com.example.tideclock", opened.dataString)
    }

    @Test
    fun infoDialogReportsRemoveAllAds() {
        val host = host()
        val view = loadListLite(host)
        view.infoAdsCallback = object : EcoInfoAdsCallback() {
            override fun onRemoveAllAdsClicked() { events += "remove all ads" }
        }
        (view.findViewById<View>(R.id.ivInfo).parent as View).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DialogInfoAds
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tvRemoveAds).performClick()
        assertEquals(listOf("loaded", "remove all ads"), events)
        // After remove all ads is reported, the dialog is no longer showing.
        assertTrue(!dialog.isShowing)
    }
}
