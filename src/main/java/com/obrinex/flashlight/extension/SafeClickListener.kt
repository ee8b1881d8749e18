package com.obrinex.flashlight.extension

import android.os.SystemClock
import android.view.View

/** The purpose of this class is to avoid duplicate click. */
class SafeClickListener(private val callback: (View) -> Unit) : View.OnClickListener {

    private var lastClickTime = 0L

    private val debounceIntervalMs = 300

    override fun onClick(v: View) {
        // Clicks within 300 ms of the last accepted one are dropped; elapsedRealtime ignores
        // wall-clock changes.
        if (SystemClock.elapsedRealtime() - lastClickTime < debounceIntervalMs) return
        lastClickTime = SystemClock.elapsedRealtime()
        callback(v)
    }
}
