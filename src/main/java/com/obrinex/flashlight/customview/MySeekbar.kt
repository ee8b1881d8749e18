/*
 * Draws a horizontal slider with a rounded track, a filled part up to the thumb and a circular
 * thumb, and holds a progress value from 0 to 100. Drag events turn the finger's x into progress
 * and report it to the listener. onDraw then places the thumb from progress, not from the touch
 * point. The height is fixed in init from the thumb radius and forced in onMeasure. The thumb
 * grows while pressed and goes back to its normal size on release.
 */
package com.obrinex.flashlight.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.obrinex.flashlight.R

class MySeekbar(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private var listener: OnSeekbarChangeListener? = null
    private var height: Int = 60
    private var thumbX: Float = 24f
    private var thumbY: Float = 30f
    private val barHeight: Int = 20
    private var thumbRadius: Float = 24f
    /**
     * minX and maxX are margins: the track runs from x = 30 to width − 30.
     */
    private val minX = 30f
    private val maxX = 30f
    private val trackRectF = RectF()
    private val fillRectF = RectF()
    private val trackPaint = Paint()
    private val fillPaint = Paint()
    private val thumbPaint = Paint()
    private val cornerRadius = 8f
    private var defaultRadius = 24f
    private var progress = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MySeekbar)
        progress = a.getInteger(R.styleable.MySeekbar_progress, 0)
        a.recycle()

        trackPaint.isAntiAlias = true
        fillPaint.isAntiAlias = true
        thumbPaint.isAntiAlias = true
        // This resolves to 24, so height becomes (2 + 24) × 3 = 78 px and thumbY becomes 39.
        thumbRadius = if (10f < 24f) 24f else 10f
        Log.e("TAN", ": $thumbRadius")
        height = ((2 + thumbRadius) * 3).toInt()
        thumbY = (height / 2).toFloat()
        defaultRadius = thumbRadius
    }

    fun getValue(): Int {
        return progress
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // This local is the right end of the track, while the field of the same name is only the
        // right margin.
        val maxX: Float = (width - maxX)
        trackRectF.set(
            minX, (height / 2 - barHeight / 2).toFloat(), maxX, (height / 2 + barHeight / 2).toFloat()
        )
        canvas.drawRoundRect(trackRectF, cornerRadius, cornerRadius, trackPaint)
        if (thumbX < minX) {
            thumbX = minX
        } else if (thumbX > maxX) {
            thumbX = maxX
        }
        // The drawn thumb position always comes from progress. Example: progress 50 on a 330 px
        // view gives 30 + 50 × 270 / 100 = 165.
        thumbX = minX + progress*(maxX - minX)/100
        thumbPaint.color = Color.WHITE
        fillRectF.set(
            minX, (height / 2 - barHeight / 2).toFloat(), thumbX, (height / 2 + barHeight / 2).toFloat()
        )
        canvas.drawRoundRect(fillRectF, cornerRadius, cornerRadius, fillPaint)
        canvas.drawCircle(thumbX, thumbY, thumbRadius, thumbPaint)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width follows the parent's spec size, but the height is always the value fixed in
        // init, whatever the spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        trackPaint.color = Color.parseColor("#4E525f")
        fillPaint.color = Color.parseColor("#ffffff")
    }

    /**
     * Returns true for every event, so the whole gesture stays with this view. DOWN enlarges the
     * thumb by 1.2× (24 to 28.8) without changing progress. MOVE also stops ancestors from
     * intercepting the drag. UP restores the radius and reports the last progress.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        var upMaxX: Float = (width - maxX)
        val action = event?.getAction()
        val blockThumbRadius = defaultRadius
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            thumbRadius = (blockThumbRadius * 1.2).toFloat()
            invalidate()
        } else if (action != null && action == MotionEvent.ACTION_MOVE) {
            parent.requestDisallowInterceptTouchEvent(true)
            thumbX = event!!.getX()
            invalidate()
            if (thumbX > upMaxX) {
                thumbX = upMaxX
            }
            if (thumbX < minX) {
                thumbX = minX
            }

            // x is clamped to [minX, upMaxX]. Example: width 330 and x 165 give 135 / 270 × 100 =
            // 50.
            progress = ((thumbX - minX) / (upMaxX - minX) * 100).toInt()
            listener?.onProgressChanged(
                getValue()
            )
        } else if (action != null && action == MotionEvent.ACTION_UP) {
            thumbRadius = blockThumbRadius
            listener?.onProgressReleased(
                progress
            )
            invalidate()
        }
        return true
    }


    /**
     * onProgressChanged fires on each move event, and onProgressReleased fires once when the
     * finger lifts.
     */
    interface OnSeekbarChangeListener {
        fun onProgressChanged(progress: Int)

        fun onProgressReleased(progress: Int)
    }

    fun setSeekBarChangeListener(onSeekBarChangeListener: OnSeekbarChangeListener) {
        listener = onSeekBarChangeListener
    }
}
