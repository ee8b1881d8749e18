package com.obrinex.flashlight.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun launchAfterDelay(delayMillis: Long, callback: () -> Unit) {
    CoroutineScope(Dispatchers.IO).launch {
        delay(delayMillis)

        // The delay runs off the main thread, and the callback then runs on Main, so it may touch
        // views.
        CoroutineScope(Dispatchers.Main).launch {
            callback()
        }
    }
}
