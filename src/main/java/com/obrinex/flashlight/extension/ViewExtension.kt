/*
 * View helpers for press effects, visibility, throttled clicks and repeating animations. The click
 * and delay helpers delegate to SafeClickListener and launchAfterDelay. The animation helpers load
 * an anim resource, start it, and act when it ends.
 */
package com.obrinex.flashlight.extension

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import com.obrinex.flashlight.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun View.clickWithButtonEffect(action: () -> Unit) {
    clearAnimation()
    // The action runs only when the press-in animation ends, on a new main-thread coroutine, not
    // at the moment of the touch.
    val animBounce = AnimationUtils.loadAnimation(context, R.anim.ani_press_in);
    animBounce.setAnimationListener(object :Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            CoroutineScope(Dispatchers.Main).launch {
                action.invoke()
            }
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }

    })
    startAnimation(animBounce)
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.hideView() {
    visibility = View.GONE
}

fun View.setSafeOnClickListener(t : (View) -> Unit) {
    // Each call creates a new SafeClickListener, so the 300 ms window belongs to that listener and
    // starts over when the listener is replaced.
    setOnClickListener(SafeClickListener { t(it)})
}

/** Paywall 04's name for [setSafeOnClickListener]. */
fun View.setThrottledClickListener(listener: (View) -> Unit) = setSafeOnClickListener(listener)

/** Paywall 05's name for [setSafeOnClickListener]. */
fun View.click(block: (View) -> Unit) = setSafeOnClickListener(block)

/**
 * Paywalls 03 and 04 pass it the step that reveals their hidden parts: despite its name it sets no
 * listener; it runs [action] once, [delayInMillis] later, on the main thread ([launchAfterDelay]).
 */
fun View.setDebouncedClickListener(delayInMillis: Long, action: () -> Unit) = launchAfterDelay(delayInMillis, action)

/** Paywall 05's form of [setDebouncedClickListener]: runs [action] once, [delayInMillis] later. */
fun View.runAfterDelay(delayInMillis: Long, action: () -> Unit) = launchAfterDelay(delayInMillis, action)
/**
 * Repeats by recursion: each end of the scale animation launches a main-thread coroutine that
 * calls waveAnimation again, which reloads and restarts it.
 */
fun View.waveAnimation() {
    this.clearAnimation()
    val animScale = AnimationUtils.loadAnimation(context, R.anim.scale_70_100)
    animScale.setAnimationListener(object :Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            CoroutineScope(Dispatchers.Main).launch {
                waveAnimation()
            }
        }

        override fun onAnimationRepeat(animation: Animation?) {

        }

    })
    startAnimation(animScale)
}

fun RelativeLayout.shineAnimationView() {
    // Only a visible layout animates; a hidden or gone layout returns before any animation or
    // listener is set up.
    if (visibility != View.VISIBLE){
        return
    }
    clearAnimation()
    val  adsAnimation = AnimationUtils.loadAnimation(context, R.anim.snake_animation)
    startAnimation(adsAnimation)
    alpha = 1f
    // The listener is attached after startAnimation; its end handler schedules the follow-up step
    // one second later.
    adsAnimation.setAnimationListener( ShineAnimationListener(this, adsAnimation))
}
