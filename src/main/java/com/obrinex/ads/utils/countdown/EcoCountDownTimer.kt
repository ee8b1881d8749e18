/*
 * Abstract countdown driven by a main-looper Handler. start resets the elapsed time and posts
 * message 1. Each handled message calls onTick with the remaining time, adds the interval to the
 * elapsed time and reposts itself, until the elapsed time reaches the duration and onFinish runs.
 * Subclasses implement both listener callbacks, and isRunning blocks restarts and duration changes
 * while counting.
 */
package com.obrinex.ads.utils.countdown

import android.os.Handler
import android.os.Looper
import android.os.Message

abstract class EcoCountDownTimer : EcoCountDownTimerListener {

    private var millisInFuture: Long = 0
    private var countDownInterval: Long = 0
    private var isRunning = false
    var isPaused = false

    private var elapsedMillis: Long = 0

    var handler: Handler? = null

    constructor() {
        initTimer()
    }

    constructor(millisInFuture: Long) {
        initTimer(millisInFuture)
    }

    private fun initTimer(
        millisInFuture: Long = 0
    ) {
        if (!isRunning) {
            this.millisInFuture = millisInFuture
            // Support negative milliseconds
            if (this.millisInFuture <= 0 && millisInFuture < 0) this.millisInFuture =
                millisInFuture * -1
        }

        if (!isRunning) {
            // Countdown interval is set in 1 second by default
            this.countDownInterval = DEFAULT_COUNTDOWN_INTERVAL
        }

        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == 1) {
                    if (!isPaused) {
                        // With 3000 ms and the 1000 ms interval, ticks report 3000, 2000 and 1000,
                        // and onFinish follows a second later.
                        if (elapsedMillis < this@EcoCountDownTimer.millisInFuture) {
                            val millisUntilFinished =
                                this@EcoCountDownTimer.millisInFuture - elapsedMillis
                            onTick(millisUntilFinished)
                            elapsedMillis += this@EcoCountDownTimer.countDownInterval
                            sendMessageDelayed(
                                handler!!.obtainMessage(1),
                                this@EcoCountDownTimer.countDownInterval
                            )
                        } else {
                            isRunning = false
                            handler!!.removeMessages(1)
                            onFinish()
                        }
                    }
                }
            }
        }
    }

    fun start() {
        // Calls made while already running are ignored, so the count never restarts midway.
        if (isRunning) return
        isRunning = true
        isPaused = false
        elapsedMillis = 0
        handler!!.sendMessage(handler!!.obtainMessage(1))
    }

    companion object {

        private const val DEFAULT_COUNTDOWN_INTERVAL: Long = 1000
    }
}
