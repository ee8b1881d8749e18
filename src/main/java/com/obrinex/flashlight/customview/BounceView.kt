package com.obrinex.flashlight.customview

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import java.lang.ref.WeakReference

/**
 * Press-scale effect for a view: pressing scales it to the push-in size, releasing or cancelling
 * scales it to the pop-out size. The touch listener returns false, so the view's own click still
 * fires. The view is held weakly, so the helper never keeps a closed screen alive.
 */
class BounceView private constructor(view: View) : BounceViewAnim {

    private val viewRef = WeakReference(view)

    var pushInScaleX = 0.85f
    var pushInScaleY = 0.85f
    var popOutScaleX = 1f
    var popOutScaleY = 1f

    @SuppressLint("ClickableViewAccessibility")
    private fun start(): BounceView {
        viewRef.get()?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> scaleTo(v, pushInScaleX, pushInScaleY)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    scaleTo(v, popOutScaleX, popOutScaleY)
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
        fun addAnimTo(view: View): BounceView = BounceView(view).start()
    }
}
