/*
 * Runs a skip countdown on the app-open ad activity. After a one-second wait, each tick lowers
 * skipSeconds, shows the seconds left, and hides the loading view. At zero, the text is swapped
 * for the skip button.
 */
package app.ads2

import android.view.View
import com.obrinex.ads.R
import com.obrinex.ads.appopen.EcoAppOpenAdActivity
import com.obrinex.ads.extensions.hide
import com.obrinex.ads.extensions.show
import kotlinx.coroutines.delay

class SkipCountdownCoroutine(private val activity: EcoAppOpenAdActivity) {

    suspend operator fun invoke() {
        activity.skipSeconds = 3
        if (activity.skipSeconds <= 0) return
        delay(1000L)
        while (true) {
            --activity.skipSeconds
            activity.skipText?.text =
                activity.getString(R.string.skip_after) + " " + activity.skipSeconds + "s"
            activity.skipText?.show()
            val ppView = activity.findViewById<View>(R.id.pdLoading)
            ppView.hide()
            if (activity.skipSeconds == 0) {
                activity.skipText?.hide()
                val ivSkip = activity.findViewById<View>(R.id.ivSkip)
                ivSkip.show()
            }
            // Trace: 3 goes to 2, 1 and then 0, about one second apart, and the loop ends at 0.
            if (activity.skipSeconds <= 0) break
            delay(1000L)
        }
    }
}
