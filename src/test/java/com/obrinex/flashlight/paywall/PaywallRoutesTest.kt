/*
 * Checks which paywall activity each entry point starts: the splash screen's second open, the main
 * screen's power button, back on the first-open onboarding, the onboarding, screen-light and LED
 * screens, and openPaywall itself. The tests write Hawk keys that the screens read as Remote
 * Config values or counters. They then drive the owning activity and read the class of the next
 * started activity through opened(). setUp must run before any activity is built, so that
 * Firebase, Hawk, Koin and a camera with a flash unit already exist.
 */
package com.obrinex.flashlight.paywall

import android.app.Activity
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import com.obrinex.flashlight.paywall.PaywallTestKit.app
import com.obrinex.flashlight.paywall.paywall1.Paywall1Activity
import com.obrinex.flashlight.paywall.paywall2.Paywall2Activity
import com.obrinex.flashlight.paywall.paywall3.Paywall3Activity
import com.obrinex.flashlight.paywall.paywall30percent.PayWall30PercentActivity
import com.obrinex.flashlight.paywall.paywall_new_year.PaywallNewYearActivity
import com.obrinex.flashlight.paywall.paywall_onboarding.PayWallOnboardingChristmasActivity
import com.obrinex.flashlight.paywall.paywall_splash_christmas.PaywallChristmas84PercentActivity
import com.obrinex.flashlight.paywall.paywallsplash.PaywallSplashActivity
import com.obrinex.flashlight.ui.calnoria.CalnoRiaActivity
import com.obrinex.flashlight.ui.iap.IapActivity
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ui.main.openPaywall
import com.obrinex.flashlight.ui.onboarding.OnboardingActivity
import com.obrinex.flashlight.ui.screenlight.ScreenLightActivity
import com.obrinex.flashlight.ui.splash.SplashActivity
import com.obrinex.flashlight.ultil.Constant
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCameraCharacteristics

/** The routes that open each paywall, from the screens that own them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the splash animation runs on native graphics
class PaywallRoutesTest {

    /**
     * Runs before each test. PaywallTestKit.start empties Hawk, so every test begins with no
     * stored keys.
     */
    @Before
    fun setUp() {
        PaywallTestKit.start()
        // The camera is registered as "0" with FLASH_INFO_AVAILABLE set to true, so any screen
        // that looks for a flash unit finds one.
        val flash = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", flash)
    }

    /**
     * Pops the next intent from the application's queue of started activities and returns its
     * component class name, or null if nothing was started. The entry is consumed, so each call
     * sees only activities started after the previous call.
     */
    private fun opened(): String? = shadowOf(app).nextStartedActivity?.component?.className

    /**
     * The second app open: once the splash screen has copied Remote Config into storage, [remote]
     * stands for the values a Remote Config server would have sent; then the animation ends.
     */
    private fun splashOpen(openedBefore: Int, vararg remote: Pair<String, Any>): SplashActivity {
        // COUNT_OPEN_APP is written before the splash is built. splashSecondOpen passes 1 and the
        // first-open onboarding test passes 0.
        Hawk.put("COUNT_OPEN_APP", openedBefore)
        // Deleting the key first makes its reappearance the signal, checked below, that the copy
        // has finished.
        Hawk.delete("AutoOnWhenSwitch")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Only posted work runs (no clock advance), so the splash job waits; the copy ends with
        // AutoOnWhenSwitch.
        repeat(500) {
            // Allows up to 500 rounds of a 10 ms sleep plus a main-looper idle, about five
            // seconds. Once the key exists, the remaining rounds do nothing.
            if (!Hawk.contains("AutoOnWhenSwitch")) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        }
        // Written after the copy, so these values replace whatever the copy stored and are what
        // onComplete reads.
        remote.forEach { Hawk.put(it.first, it.second) }
        // What the animation's end does (under Robolectric it has already ended, before the copy).
        splash.ready = true
        // With ready set, onComplete picks the next screen from the keys now in storage.
        splash.onComplete()
        return splash
    }

    /**
     * The splash activity itself is dropped; only the class it started is returned.
     */
    private fun splashSecondOpen(vararg remote: Pair<String, Any>): String? = splashOpen(1, *remote).let { opened() }

    @Test
    fun splashSecondOpenShowsTheSaleOffPaywallOrTheHolidayOne() {
        // Hawk is not cleared between the three calls. The third call therefore still sees
        // ShowPaywallSession2 true and PaywallScript 2, with remote_christmas added on top, and it
        // starts the Christmas paywall.
        assertEquals(PaywallSplashActivity::class.java.name,
            splashSecondOpen("ShowPaywallSession2" to true, "PaywallScript" to 1L))
        assertEquals(IapActivity::class.java.name, splashSecondOpen("ShowPaywallSession2" to true, "PaywallScript" to 2L))
        assertEquals(PaywallChristmas84PercentActivity::class.java.name, splashSecondOpen("remote_christmas" to true))
    }

    /**
     * Both keys are stored before MainActivity is built, so its onCreate already sees them.
     */
    private fun main(threshold: Long, christmas: Boolean): MainActivity {
        Hawk.put("CountShowCollapse", threshold)
        Hawk.put("remote_christmas", christmas)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** On, off, on, off: the second tap that turns the light off. */
    private fun MainActivity.secondOffTap(): String? {
        // Each click is followed by idling the main looper, so posted work finishes before the
        // next tap.
        repeat(4) { mBinding.imgSwitch.performClick(); shadowOf(Looper.getMainLooper()).idle() }
        return opened()
    }

    @Test
    fun mainPowerButtonSecondOffTapOpensThePlanPaywall() {
        // Traced cases: CountShowCollapse 1 gives paywall 3 without Christmas and the Christmas
        // paywall with it. CountShowCollapse 2 with Christmas gives the New Year paywall.
        // CountShowCollapse 3 without Christmas gives the splash sale-off paywall.
        assertEquals(Paywall3Activity::class.java.name, main(1, christmas = false).secondOffTap())
        assertEquals(PaywallChristmas84PercentActivity::class.java.name, main(1, christmas = true).secondOffTap())
        assertEquals(PaywallNewYearActivity::class.java.name, main(2, christmas = true).secondOffTap())
        assertEquals(PaywallSplashActivity::class.java.name, main(3, christmas = false).secondOffTap())
    }

    @Test
    fun backOnTheFirstOpenOnboardingOpensPaywall1WhenNoSaleOfferCame() {
        // Zero earlier opens plus ShowOnboarding show the onboarding inside the splash layout.
        // PaywallScript 2 is the case with no sale offer.
        val splash = splashOpen(0, "ShowOnboarding" to true, "PaywallScript" to 2L)
        assertTrue(splash.mBinding.onboarding.root.isShown)
        // Back while that onboarding is shown starts paywall 1 instead of leaving.
        splash.onBackPressed()
        assertEquals(Paywall1Activity::class.java.name, opened())
    }

    @Test
    fun onboardingLedTextAndScreenLightOpenTheirPaywalls() {
        // Back on the standalone onboarding screen starts the Christmas onboarding paywall.
        Robolectric.buildActivity(OnboardingActivity::class.java).setup().get().onBackPressed()
        assertEquals(PayWallOnboardingChristmasActivity::class.java.name, opened())

        val screenLight = Robolectric.buildActivity(ScreenLightActivity::class.java).setup().get()
        // Tapping the IAP banner on the screen-light screen starts the premium screen.
        screenLight.mBinding.bannerIap.root.performClick()
        assertEquals(IapActivity::class.java.name, opened())

        // The remaining routes go through openPaywall: the default (remove ads), 2 and 13.
        val led = Robolectric.buildActivity(CalnoRiaActivity::class.java).setup().get()
        // openPaywall is an extension from the main package, called here on the LED screen. With
        // no arguments it starts IapActivity.
        led.openPaywall()
        assertEquals(IapActivity::class.java.name, opened())
        // i = 2 with the LED key starts paywall 2, and i = 13 starts the 30-percent paywall.
        led.openPaywall(fromScreen = Constant.LED_KEY, i = 2)
        assertEquals(Paywall2Activity::class.java.name, opened())
        led.openPaywall(i = 13)
        assertEquals(PayWall30PercentActivity::class.java.name, opened())

        // A one-time purchase closes every route.
        Hawk.put("IS_BOUGHT_IN_APP", true)
        // Once IS_BOUGHT_IN_APP is stored, openPaywall returns false. The earlier calls returned
        // true, because each of them started a screen.
        assertFalse(led.openPaywall())
    }
}
