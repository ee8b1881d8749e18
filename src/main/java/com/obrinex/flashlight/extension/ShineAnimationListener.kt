/*
 * Relays the end of a shine animation: one second after it finishes, it posts an AdActionRunnable
 * on the view, passing it 3 and the animation.
 */
package com.obrinex.flashlight.extension

import android.view.View
import android.view.animation.Animation
import app.ads.runnables.AdActionRunnable

class ShineAnimationListener(val view: View, val animation: Animation): Animation.AnimationListener{
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        view.postDelayed(AdActionRunnable(view, 3, this.animation), 1000)
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
