/*
 * Back presses first signal full-screen dismissal through the ad's callback, when both exist, then
 * finish the activity.
 */
package com.obrinex.ads.listapp

import androidx.activity.OnBackPressedCallback

fun EcoListAppActivity.registerCallbacks() {
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            ads?.fullScreenCallback?.onAdDismissedFullScreenContent()
            finish()
        }
    })
}
