/*
 * Counts ticks from a repeating flow on the IO dispatcher and calls a JobProgress once the count
 * reaches maxCount. Each launch cancels the previous collection and starts another that shares
 * launchCount, so counting resumes rather than restarting. onComplete runs on the main dispatcher.
 */
package com.obrinex.flashlight.ui.splash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JobScreen {
    val maxCount = 100
    val delayMillis = 60L

    // Emits once right away, then once every delayMillis until the collecting job is cancelled.
    val progressFlow: Flow<Unit> = flow {
        emit(Unit)
        while (true) {
            delay(delayMillis)
            emit(Unit)
        }
    }
    val scope = CoroutineScope(Dispatchers.IO)
    var job: Job? = null
    /**
     * Starts at -1 so the immediate first emit makes it 0; reaching 100 then takes 100 delays of
     * 60 ms, about 6 seconds.
     */
    var launchCount = -1

    fun launch(progress: JobProgress?) {
        job?.cancel()
        // If already done, completes on the caller's thread.
        if (launchCount >= maxCount) {
            progress?.onComplete()
            return
        }
        job = scope.launch(Dispatchers.IO) {
            progressFlow.collect(ProgressCollector(progress))
        }
    }

    inner class ProgressCollector(private val progress: JobProgress?) :
        FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            launchCount += 1
            if (launchCount > maxCount) {
                job?.cancel()
            }
            withContext(Dispatchers.Main) {
                if (launchCount >= maxCount) {
                    progress?.onComplete()
                }
            }
        }
    }
}
