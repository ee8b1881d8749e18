/*
 * Loads each ad format through the app's helpers against a local AdServer that serves
 * stubs/adserver/ads.json. EcoAds is pointed at that server before every test, and the server is
 * stopped after it. Each test triggers a load: the app-open ad through process lifecycle events,
 * then the interstitial, banner, rewarded, collapsible banner and paywall interstitial managers.
 * It then polls with waitFor until an in-house SDK view, cache entry or activity appears. The last
 * test marks the user paid and checks that no ad screen starts and that both show checks refuse.
 */
package com.obrinex.flashlight.ultil.ads

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.obrinex.ads.EcoAds
import com.obrinex.ads.appopen.EcoAppOpenAdActivity
import com.obrinex.ads.banner.EcoBannerAdView
import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerAd
import com.obrinex.ads.interstitial.EcoInterstitialAdActivity
import com.obrinex.flashlight.FlashLightApplication
import com.obrinex.flashlight.ear_money.ads.interstitial.InterstitialAdsManager as PaywallInterstitialAdsManager
import com.obrinex.flashlight.ui.eco.AboutEcoActivity
import com.obrinex.flashlight.ultil.HawkUtil
import com.orhanobut.hawk.Hawk
import com.obrinex.flashlight.ultil.ads.banner.BannerAdsUtils
import com.obrinex.flashlight.ultil.ads.inter.InterstitialAdListener
import com.obrinex.flashlight.ultil.ads.inter.InterstitialAdsManager
import com.obrinex.flashlight.ultil.ads.reward.RewardedAdListener
import com.obrinex.flashlight.ultil.ads.reward.RewardedAdManager
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.adserver.AdServer

/**
 * The ad helpers on the Google Mobile Ads stand-in, which never fills, fall back to the
 * in-house SDK (served by the stand-in ad server); a paid user gets none of them.
 */
@RunWith(RobolectricTestRunner::class)
class AdsFallbackTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own server.
     */
    private val server = AdServer(File("stubs/adserver/ads.json"))
    /**
     * A getter rather than a stored value, so it always returns the application of the running
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as FlashLightApplication

    @Before
    fun setUp() {
        // Set before any screen or manager exists, so every in-house SDK request goes to this
        // test's server.
        EcoAds.baseUrl = server.start()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Alternates draining the main looper with real sleeps, so network threads can finish and
     * their main-thread callbacks run. On timeout it returns quietly, and the assertion that
     * follows reports the failure.
     */
    private fun waitFor(ms: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** The process leaves the foreground and comes back (what ProcessLifecycleOwner reports). */
    private fun returnToApp() {
        // The cast lets the test push events itself; STOP followed by START counts as one trip to
        // the background and back.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    @Test
    fun returningToTheAppShowsTheInHouseAppOpenAd() {
        Robolectric.buildActivity(AboutEcoActivity::class.java).setup()
        // A return with no ad ready asks for one (a new request each time): AdMob (the stand-in)
        // never fills, the SDK's ad loads, and a later return shows it. Returns come a second
        // apart, as a user's do, so a load can end between them.
        val shadowApp = shadowOf(app)
        // Up to ten returns, about a second each; once an activity has started no more returns
        // happen, so that start is still queued for the assertion below.
        repeat(10) {
            if (shadowApp.peekNextStartedActivity() == null) {
                returnToApp()
                waitFor(1_000) { shadowApp.peekNextStartedActivity() != null }
            }
        }
        assertEquals(EcoAppOpenAdActivity::class.java.name, shadowApp.nextStartedActivity.component?.className)
    }

    @Test
    fun interstitialFallsBackToTheSdkAndShows() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Becomes true only when the callback carries no AdMob ad, so the wait ends on the SDK
        // fallback's load.
        var loaded = false
        val manager = InterstitialAdsManager(activity, ConstantAds.ID_INTER_MAIN, ConstantAds.ID_INTER_MAIN_CROSS,
            object : InterstitialAdListener() {
                override fun onAdLoaded(interstitialAd: InterstitialAd?) { loaded = interstitialAd == null }
            })
        // An unpaid user may be shown interstitials; the paid test below expects false here.
        assertTrue(manager.canShowInterstitial())
        manager.loadAds()
        waitFor { loaded }
        assertTrue(manager.isEcoInterstitialLoaded)
        // While an app-open ad shows, the interstitial waits and its overlay stays closed.
        manager.initDialog(activity)
        Hawk.put("APP_OPEN_ADS_SHOW", true)
        manager.showInterstitial()
        assertNull(ShadowDialog.getLatestDialog())
        Hawk.put("APP_OPEN_ADS_SHOW", false)
        manager.showInterstitial()
        // 600 ms of looper time lets a delayed show start the SDK's interstitial activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(EcoInterstitialAdActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun bannerAndRewardedFallBackToTheSdk() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        BannerAdsUtils(activity, ConstantAds.ID_BANNER_MAIN, ConstantAds.ID_BANNER_MAIN_CROSS, container).loadAds()
        val rewarded = RewardedAdManager(activity, ConstantAds.ID_REWARD_LED_TEXT, ConstantAds.ID_REWARD_LED_TEXT_CROSS)
        var rewardLoaded = false
        rewarded.setListener(object : RewardedAdListener() {
            override fun onAdLoaded(rewardedAd: RewardedAd?) { rewardLoaded = rewardedAd == null }
        })
        rewarded.loadRewardedAd()
        // Both loads run at once, so a single wait covers the banner being added and the rewarded
        // load.
        waitFor { container.childCount > 0 && rewardLoaded }
        assertTrue(container.getChildAt(0) is EcoBannerAdView)
        assertTrue(rewarded.isEcoRewardAdLoaded())
    }

    @Test
    fun collapsibleBannerFallsBackToTheSdkClosesToItsStripAndEndsWithTheScreen() {
        // The controller is kept so the screen can later be driven through pause, stop and
        // destroy.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // Setting the container as content attaches the banner to a window, as on a real screen.
        val container = FrameLayout(screen.get()).also { screen.get().setContentView(it) }
        BannerAdsUtils(screen.get(), ConstantAds.ID_COLLAPSIBLE_BANNER_MAIN,
            ConstantAds.ID_COLLAPSIBLE_BANNER_MAIN_CROSS, container).loadCollapsibleBanner()
        waitFor { container.childCount > 0 }
        val banner = container.getChildAt(0) as EcoCollapsibleBannerAd
        // One second of looper time before the close view is expected to be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, banner.closeView.visibility)
        banner.closeView.performClick()
        assertEquals(View.GONE, banner.closeView.visibility)
        // Destroying the screen must also destroy the banner's WebView, which the shadow records.
        screen.pause().stop().destroy()
        assertTrue(shadowOf(banner.webView).wasDestroyCalled())
    }

    @Test
    fun paywallInterstitialShowsTheCachedSdkAd() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val manager = PaywallInterstitialAdsManager(activity)
        // The loaded ad is cached in ecoInterstitialAds under the key passed here; the wait polls
        // for that entry.
        manager.loadEcoCross(activity, "68")
        waitFor { manager.ecoInterstitialAds["68"] != null }
        manager.showAds(activity, null)
        // The show may start the activity after a delay, so the test waits for the start before
        // reading it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(EcoInterstitialAdActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aPaidUserGetsNoAds() {
        // Paid is set before the screen is built, so every check below sees a paid user.
        HawkUtil.setPaid(true)
        val activity = Robolectric.buildActivity(AboutEcoActivity::class.java).setup().get()
        repeat(5) {
            returnToApp()
            // Each return is followed by a looper drain and a short real sleep, giving any ad
            // request time to begin.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertFalse(app.appOpenManager.canShowAds())
        // The manager is built with only a main ID, which is enough for the paid check.
        assertFalse(InterstitialAdsManager(activity, ConstantAds.ID_INTER_MAIN).canShowInterstitial())
    }
}
