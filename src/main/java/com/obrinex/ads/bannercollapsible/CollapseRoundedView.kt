/*
 * Clips everything its children draw to a rounded-rectangle path. updateShape rebuilds the path
 * from the view's size and roundType, and onSizeChanged calls it so the path always matches the
 * current bounds. setRoundType stores the type and posts a ViewRunnable instead of rebuilding the
 * path at once.
 */
package com.obrinex.ads.bannercollapsible

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import app.tasks2.ViewRunnable
import com.obrinex.ads.R

/**
 * Holder of the collapsible banner's content that clips it to rounded corners on one edge: round
 * type 1 rounds the top corners (banner at the bottom), 2 the bottom ones, 0 none.
 */
class CollapseRoundedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * The default 0 draws children without clipping.
     */
    private var roundType = 0
    private val path = Path()
    private val radius = resources.getDimension(R.dimen.dimens_17dp)

    fun setRoundType(type: Int) {
        roundType = type
        post(ViewRunnable(this, 1))
    }

    fun updateShape() {
        path.reset()
        val r = radius
        val radii = when (roundType) {
            // addRoundRect takes x,y radius pairs for top-left, top-right, bottom-right,
            // bottom-left, so here only the top two corners are round.
            1 -> floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
            2 -> floatArrayOf(0f, 0f, 0f, 0f, r, r, r, r)
            else -> return
        }
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radii, Path.Direction.CW)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShape()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (roundType == 0) {
            super.dispatchDraw(canvas)
            return
        }
        // Saving and restoring keeps the clip from affecting drawing after the children.
        val save = canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }
}
