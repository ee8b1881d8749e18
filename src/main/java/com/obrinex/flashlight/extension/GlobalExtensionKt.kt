package com.obrinex.flashlight.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun launchAfterDelay(delayInMillis: Long, task: () -> Unit) {
    CoroutineScope(Dispatchers.IO).launch {
        delay(delayInMillis)

        // The delay runs off the main thread, and the task then runs on Main, so it may touch
        // views.
        CoroutineScope(Dispatchers.Main).launch {
            task()
        }
    }
}
