package morse

import com.obrinex.flashlight.ultil.FlashLightUtils

/**
 * Posted on the main thread as each dot or dash starts; publishes its position in the Morse
 * string so the screen can highlight it.
 */
class FlashStepRunnable(
    private val utils: FlashLightUtils,
    private val index: Int
) : Runnable {
    override fun run() {
        utils.getIndex.value = index
    }
}
