package morse

import android.content.Context

import com.obrinex.flashlight.ultil.FlashLightUtils

import kotlin.jvm.internal.Ref

/**
 * The Christmas twinkle (FlashLightUtils.startPattern): walks utils.pattern, each step a torch
 * state (1 on, 0 off) held for its seconds, and starts over at the end until stopBlinking sets
 * isStopped. Runs on its own thread.
 */
class TorchRunnable(
    private val utils: FlashLightUtils,
    private val index: Ref.IntRef,
    private val context: Context
) : Runnable {

    override fun run() {
        while (!utils.isStopped) {
            val (state, seconds) = utils.pattern[index.element]
            utils.setFlash(context, state == 1)
            try {
                Thread.sleep((seconds * 1000).toLong())
            } catch (e: InterruptedException) {
                return
            }
            index.element = (index.element + 1) % utils.pattern.size
        }
    }
}
