/*
 * Wraps a MorsePlayback of the given pattern in its own coroutine scope, so run suspends until
 * that playback returns or fails.
 */
package morse

import android.app.Activity

import com.obrinex.flashlight.ultil.FlashLightUtils

import kotlinx.coroutines.coroutineScope

class MorseLauncher(
    private val pattern: String?,
    private val utils: FlashLightUtils,
    private val activity: Activity
) {

    suspend fun run() {
        // Any failure, cancellation included, ends the playback silently
        runCatching {
            coroutineScope {
                MorsePlayback(pattern, utils, activity).run()
            }
        }
    }
}
