/*
 * Each second, posts the call display refresh to the UI thread and then bumps tickCount, until the
 * coroutine is cancelled.
 */
package app.tasks3

import com.obrinex.flashlight.flash_alert.demo_call.DemoCallActivity
import kotlinx.coroutines.delay

class DemoCallTicker(private val activity: DemoCallActivity) {
    suspend fun run() {
        while (true) {
            activity.runOnUiThread(MultiTaskRunnable(activity, 0))
            delay(1000)
            activity.tickCount++
        }
    }
}
