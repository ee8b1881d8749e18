package com.obrinex.flashlight.ui.splash

import android.content.Intent
import android.os.Looper
import android.view.View
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ui.onboarding.OnboardingActivity
import com.obrinex.flashlight.ultil.HawkUtil
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The launcher screen routes by the open count once its animation and job have run. The
 * Lottie splash plays only in a visible window, which Robolectric's legacy graphics never reports.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashRouteTest {

    private val shadowApp = shadowOf(RuntimeEnvironment.getApplication())

    /** Runs the splash like a phone for up to 20 s; returns the screen it started, if any. */
    private fun runSplash(until: (SplashActivity) -> Boolean): Pair<SplashActivity, Intent?> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && !until(splash)) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowApp.peekNextStartedActivity()?.let { return splash to it }
        }
        return splash to shadowApp.peekNextStartedActivity()
    }

    @Test
    fun firstOpenShowsTheOnboardingOverlayInPlace() {
        val (splash, started) = runSplash { it.mBinding.onboarding.root.visibility == View.VISIBLE }
        assertNull(started)
        assertEquals(View.VISIBLE, splash.mBinding.onboarding.root.visibility)
        assertEquals(1, HawkUtil.getOpenAppCount())
    }

    @Test
    fun secondOpenGoesToMain() {
        Hawk.put("COUNT_OPEN_APP", 1)
        val (_, started) = runSplash { false }
        assertEquals(MainActivity::class.java.name, started?.component?.className)
        assertEquals(2, HawkUtil.getOpenAppCount())
    }

    @Test
    fun christmasFirstOpenGoesToTheChristmasOnboarding() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Set after the start: the Remote Config copy (main thread, once its fetch ends) may
        // already have written the default; nothing runs on the main thread between here and
        // onComplete.
        Hawk.put("remote_christmas", true)
        // What the animation's end does once the screen is ready.
        splash.ready = true
        splash.onComplete()
        assertEquals(OnboardingActivity::class.java.name, shadowApp.nextStartedActivity.component?.className)
    }
}
