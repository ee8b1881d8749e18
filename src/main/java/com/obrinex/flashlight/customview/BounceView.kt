package com.obrinex.flashlight.customview

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import java.lang.ref.WeakReference

/**
 * Press-scale effect for a view: pressing scales it to the press size, releasing or cancelling
 * scales it to the release size. The touch listener returns false, so the view's own click still
 * fires. The view is held weakly, so the helper never keeps a closed screen alive. The screens
 * call these members under other names too; those names point at the same scales and factory.
 */
class BounceView private constructor(view: View) : BounceViewAnim {

    private val viewRef = WeakReference(view)

    var pressScaleX = 0.85f
    var pressScaleY = 0.85f
    var releaseScaleX = 1f
    var releaseScaleY = 1f

    var pushInScaleX by this::pressScaleX
    var pushInScaleY by this::pressScaleY
    var popOutScaleX by this::releaseScaleX
    var popOutScaleY by this::releaseScaleY
    var pressedScaleX by this::pressScaleX
    var pressedScaleY by this::pressScaleY
    var releasedScaleX by this::releaseScaleX
    var releasedScaleY by this::releaseScaleY
    var scaleForPopInX by this::pressScaleX
    var scaleForPopInY by this::pressScaleY
    var scaleForPopOutX by this::releaseScaleX
    var scaleForPopOutY by this::releaseScaleY

    @SuppressLint("ClickableViewAccessibility")
    private fun start(): BounceView {
        viewRef.get()?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> scaleTo(v, pressScaleX, pressScaleY)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    scaleTo(v, releaseScaleX, releaseScaleY)
            }
            false
        }
        return this
    }

    private fun scaleTo(v: View, x: Float, y: Float) {
        v.animate().cancel()
        v.animate().scaleX(x).scaleY(y).setDuration(DURATION_MS).start()
    }

    companion object {
        private const val DURATION_MS = 100L

        /** Attaches the effect to [view] and returns the helper, whose scales can then be set. */
        @JvmStatic
        fun attach(view: View): BounceView = BounceView(view).start()
        fun attachTo(view: View): BounceView = attach(view)
        fun addAnimTo(view: View): BounceView = attach(view)
        fun addView(view: View): BounceView = attach(view)
    }
}
