package com.obrinex.flashlight.extension

import android.view.View
import android.view.animation.Animation

class ShineAnimationListener(val view: View, val animation: Animation): Animation.AnimationListener{
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        // One second after each run ends, the view starts the same animation instance again.
        view.postDelayed({ view.startAnimation(this.animation) }, 1000)
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
