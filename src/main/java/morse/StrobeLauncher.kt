package morse

import com.obrinex.flashlight.ultil.FlashLightUtils

import kotlinx.coroutines.coroutineScope

class StrobeLauncher(
    private val utils: FlashLightUtils
) {

    suspend fun run() {
        // Any failure, cancellation included, ends the strobe silently
        runCatching {
            // Returns only once the endless loop is cancelled or throws; nothing is rethrown.
            coroutineScope {
                StrobeLoop(utils).run()
            }
        }
    }

}
