/*
 * Callback JobScreen calls when its tick count has reached maxCount.
 */
package com.obrinex.flashlight.ui.splash

interface JobProgress {
    fun onComplete()
}
