/*
 * Plays the pattern as torch flashes: '.' lights for 200 ms and '-' for 500 ms, each followed by
 * an equal dark gap, and every symbol also posts a runnable to the UI thread with its index.
 */
package morse

import android.app.Activity
import android.util.Log

import app.adapters.SymbolRunnable

import com.obrinex.flashlight.ultil.FlashLightUtils

import kotlinx.coroutines.delay

class MorsePlayback(
    private val pattern: String?,
    private val utils: FlashLightUtils,
    private val activity: Activity
) {

    // Flashes the dots and dashes of the pattern over and over
    suspend fun run() {
        while (true) {
            // The double-bang throws on a null pattern, and the unused element equals index.
            pattern!!.indices.forEachIndexed { index, _ ->
                Log.e("MORSE", "decodeToEnglist: $index")
                when (pattern.toCharArray()[index]) {
                    '.' -> {
                        utils.setFlash(activity, true)
                        activity.runOnUiThread(
                            FlashStepRunnable(utils, index)
                        )
                        delay(200L)
                        utils.setFlash(activity, false)
                        delay(200L)
                    }

                    '-' -> {
                        activity.runOnUiThread(
                            SymbolRunnable(index, 1, utils)
                        )
                        utils.setFlash(activity, true)
                        delay(500L)
                        utils.setFlash(activity, false)
                        delay(500L)
                    }

                    else -> Unit
                }
            }
            // A pattern with no dot or dash would otherwise loop forever without suspending, so it
            // returns here, while any other pattern repeats until cancelled.
            if (pattern.none { it == '.' || it == '-' }) return
        }
    }
}
