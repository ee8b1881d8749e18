package app.adapters

import com.obrinex.flashlight.ultil.FlashLightUtils
import morse.FlashStepRunnable

/**
 * Kind 1, the only kind the tree posts (MorsePlayback, as a dash starts): the dash's position is
 * published for the screen to highlight, as FlashStepRunnable does for a dot.
 */
class SymbolRunnable(private val index: Int, kind: Int, private val utils: FlashLightUtils) : Runnable {
    override fun run() {
        FlashStepRunnable(utils, index).run()
    }
}
