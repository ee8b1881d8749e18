/*
 * Callbacks a countdown fires: the remaining time on each tick, then completion.
 */
package com.obrinex.ads.utils.countdown

interface EcoCountDownTimerListener {
    fun onTick(millisUntilFinished: Long)
    fun onFinish()
}
