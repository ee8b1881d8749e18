/*
 * Declares a class that nests a private Runnable, AutoScrollRunnable1.
 */
package com.obrinex.flashlight.ui.onboarding

class AutoScrollHelper {
    private class AutoScrollRunnable1 : Runnable {
        override fun run() {
        }

    }
}
