/*
 * Callable wrapper that, when invoked, tells an optional progress object it has completed; a null
 * progress makes the call do nothing.
 */
package com.obrinex.flashlight.ui.splash

import kotlinx.coroutines.CoroutineScope

class ProgressScreenLambda(val progress: JobProgress?, val screen: JobScreen){
    suspend operator fun invoke(scope: CoroutineScope) {

        progress?.let {
            screen.launchCount.also {
                progress.onComplete()
            }
        }
    }
}
