package com.obrinex.flashlight.ui.calnoria

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Follows the close button's fade-out: while it runs the activity is marked animating; at its end
 * the button is hidden and made opaque again for the next tap.
 */
class LedFullScreenAnimationListener(private val activity: LedFullScreenActivity) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        activity.animating = true
    }

    override fun onAnimationEnd(animation: Animator) {
        activity.animating = false
        activity.mBinding.btnClose.visibility = View.GONE
        activity.mBinding.btnClose.alpha = 1f
    }
}
