/*
 * When the splash animation ends, it sets pendingResume and launches jobScreen if remote config is
 * already stored; otherwise fetchDataFirebaseRemoteConfig launches it.
 */
package com.obrinex.flashlight.ui.splash

import android.animation.Animator

class SplashAnimatorListener(
    private val activity: SplashActivity
) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {
    }

    override fun onAnimationEnd(p0: Animator) {
        activity.pendingResume = true
        if (activity.ready)
            activity.jobScreen.launch(activity)
    }

    override fun onAnimationCancel(p0: Animator) {

    }

    override fun onAnimationRepeat(p0: Animator) {
    }
}
