/*
 * Draws a View as a filled, shadowed shape: a vertical strip whose top and bottom curve out toward
 * one side. The origin flag picks the side the strip hugs, and setColor sets the fill; both force
 * a redraw. Padding, size and path are recomputed on every onDraw.
 */
package com.obrinex.ads.slidebanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

class CustomHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var origin: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    private val paint: Paint
    private val path: Path

    init {
        setBackgroundColor(Color.TRANSPARENT)
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        // The shadow spreads 15 pixels around the shape; the 15-pixel padding set in onDraw leaves
        // that much width unpainted on one side.
        paint.setShadowLayer(15f, 0f, 0f, 0x40000000)
        path = Path()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cutSize: Float

        path.reset()
        if (origin) {
            setPadding(0, 0, 15, 0)
            val w = width.toFloat() - paddingRight
            val h = height.toFloat()
            // cutSize is half the usable width. For example, width 115 minus padding 15 gives w
            // 100 and cutSize 50. The straight right edge then runs from y 100 to h - 100, so it
            // has positive length only when h exceeds 200.
            cutSize = w / 2
            path.moveTo(0f, 0f)
            path.quadTo(0f, cutSize, cutSize, cutSize)
            path.quadTo(w, cutSize, w, 2 * cutSize)
            path.lineTo(w, h - 2 * cutSize)
            path.quadTo(w, h - cutSize, w - cutSize, h - cutSize)
            path.quadTo(0f, h - cutSize, 0f, h)
        } else {
            setPadding(15, 0, 0, 0)
            val w = width.toFloat()
            val h = height.toFloat()
            cutSize = (w - paddingLeft) / 2
            path.moveTo(w, 0f)
            path.quadTo(w, cutSize, w - cutSize, cutSize)
            path.quadTo(paddingLeft.toFloat(), cutSize, paddingLeft.toFloat(), 2 * cutSize)
            path.lineTo(paddingLeft.toFloat(), h - 2 * cutSize)
            path.quadTo(paddingLeft.toFloat(), h - cutSize, paddingLeft + cutSize, h - cutSize)
            path.quadTo(w, h - cutSize, w, h)
        }
        path.close()

        canvas.drawPath(path, paint)
    }

    fun setColor(@ColorInt color: Int) {
        paint.color = color
        invalidate()
    }
}
