/*
 * Suspends for 7000 ms, then posts k(activity, 3) to the activity's UI thread; cancelling during
 * the delay skips the post.
 */
package app.tasks6

import androidx.activity.k
import com.obrinex.flashlight.paywall.paywall_onboarding.PayWallOnboardingChristmasActivity
import kotlinx.coroutines.delay

class DelayedUiCoroutine(private val activity: PayWallOnboardingChristmasActivity) {

    suspend fun run() {
        delay(7000)
        activity.runOnUiThread(k(activity, 3))
    }

}
