package app.ads.runnables

import android.view.View
import android.view.animation.Animation

/**
 * Kind 3, the only kind the tree posts (ShineAnimationListener): the view starts the animation
 * again, so a shine repeats.
 */
class AdActionRunnable(private val view: View, kind: Int, private val animation: Animation) : Runnable {
    override fun run() {
        view.startAnimation(animation)
    }
}
