/*
 * Builds the onboarding activity with Robolectric and checks where it sends the user. For an
 * unpaid user, tapping the switch and letting 1.5 s of main-looper time pass hides the switch and
 * shows the Christmas card. Skip then starts the Christmas paywall and finishes the screen. A paid
 * user who presses back goes to MainActivity instead.
 */
package com.obrinex.flashlight.ui.onboarding

import android.os.Looper
import android.view.View
import com.obrinex.flashlight.paywall.paywall_onboarding.PayWallOnboardingChristmasActivity
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ultil.HawkUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The Christmas onboarding reveals its card, then hands over to a paywall or Main. */
@RunWith(RobolectricTestRunner::class)
class OnboardingRouteTest {

    private fun onboarding() = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()

    /**
     * Takes the next started intent off the shadow application's queue, so each call consumes one
     * start.
     */
    private fun nextScreen() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className

    @Test
    fun switchRevealsTheCardAndSkipLeadsAnUnpaidUserToThePaywall() {
        val activity = onboarding()
        activity.mBinding.imgSwitch.performClick()
        // Moves the main-looper clock 1.5 s forward so any work posted with a delay up to then
        // runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(View.GONE, activity.mBinding.imgSwitch.visibility)
        assertEquals(View.VISIBLE, activity.mBinding.layoutChristmas.root.visibility)
        activity.mBinding.skipButton.performClick()
        assertEquals(PayWallOnboardingChristmasActivity::class.java.name, nextScreen())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun paidUserGoesStraightToMain() {
        // The paid flag is written before the screen is built, so the screen reads the paid state
        // from the start.
        HawkUtil.setPaid(true)
        val activity = onboarding()
        activity.onBackPressed()
        assertEquals(MainActivity::class.java.name, nextScreen())
    }
}
