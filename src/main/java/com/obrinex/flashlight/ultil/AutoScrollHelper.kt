/*
 * Holds only a private Runnable whose run method has an empty body.
 */
package com.obrinex.flashlight.ultil

class AutoScrollHelper {

    private val autoScrollRunnable = object : Runnable {
        override fun run() {
        }
    }
}
