/*
 * Blinks the torch endlessly through utils.delays, keeping the current position in utils.stepIndex
 * on the shared utils object, using turnFlashAndroid13 on API 33 and up and direct torch mode on
 * the first camera otherwise.
 */
package morse

import android.os.Build

import com.obrinex.flashlight.ultil.FlashLightUtils

import kotlinx.coroutines.delay

class StrobeLoop(
    private val utils: FlashLightUtils
) {

    // Blinks the torch through the delay list, pausing after each full round
    suspend fun run() {
        while (true) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                utils.turnFlashAndroid13(utils.appContext, true)
                delay(utils.delays[utils.stepIndex].toLong())
                utils.turnFlashAndroid13(utils.appContext, false)
                if (utils.stepIndex == utils.delays.size - 1) {
                    delay(1200L)
                    utils.stepIndex = 0
                } else {
                    // The next step's delay also serves as this off gap, so with delays [a, b, c]
                    // the torch goes on a, off b, on b, off c, on c, off 1200 ms, then repeats.
                    utils.stepIndex++
                    delay(utils.delays[utils.stepIndex].toLong())
                }
            } else {
                val cameraManager = utils.cameraManager
                cameraManager.setTorchMode(cameraManager.cameraIdList[0], true)
                delay(utils.delays[utils.stepIndex].toLong())
                utils.cameraManager.run { setTorchMode(cameraIdList[0], false) }
                if (utils.stepIndex == utils.delays.size - 1) {
                    delay(1200L)
                    utils.stepIndex = 0
                } else {
                    utils.stepIndex++
                    delay(utils.delays[utils.stepIndex].toLong())
                }
            }
        }
    }
}
