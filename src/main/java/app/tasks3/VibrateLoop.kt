/*
 * Each pass starts a vibration lasting duration ms and then suspends for delay ms. vibrate returns
 * without waiting, so the pause counts from when the vibration starts.
 */
package app.tasks3

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import kotlinx.coroutines.delay

/** Vibrates repeatedly until the coroutine is cancelled. */
class VibrateLoop(
    private val vibrator: Vibrator,
    private val duration: Long,
    private val delay: Long
) {
    suspend fun run() {
        while (true) {
            // API 26 and later take a VibrationEffect; older versions use the millisecond
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(duration)
            }
            delay(delay)
        }
    }
}
