package com.obrinex.flashlight.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.toColorInt
import com.obrinex.flashlight.R
import kotlin.math.roundToInt

/**
 * Slider điều chỉnh màu sắc dạng thanh gradient.
 * @param context Context
 * @param attributeSet Custom attributes
 */
class ColorSeekBar(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {
    // --- Properties ---
    private val minRadius = 24f // Ban kính tối thiểu của thumb
    /**
     * Default stops when no colorSeeds attribute is set. It starts and ends on the same red, so
     * both ends of the bar show the same color. There are 9 stops, which gives 8 blend segments.
     */
    private var colors = intArrayOf(
        "#FF0000".toColorInt(),
        "#FF8A00".toColorInt(),
        "#FFE600".toColorInt(),
        "#14FF00".toColorInt(),
        "#00A3FF".toColorInt(),
        "#0500FF".toColorInt(),
        "#AD00FF".toColorInt(),
        "#FF00C7".toColorInt(),
        "#FF0000".toColorInt(),
    )
    private var viewHeight = 60
    private var barHeight = 20
    private val trackRect = RectF()
    private val trackPaint = Paint()
    private val borderPaint = Paint()
    private val thumbPaint = Paint()
    private var thumbX = minRadius // Vị trí hiện tại của thumb
    private var thumbY = viewHeight / 2f // Vị trí hiện tại của thumb
    private var thumbRadius = minRadius // Ban kính hiện tại của thumb
    private var borderRadius = minRadius + 2 // Bán kính hiện tại của đường viền
    private val trackStart = 30f // Điểm bắt đầu của track trên thanh
    private val trackPadding = 30f // Khoảng cách từ mép phải track tới mép phải view
    private var cornerRadius = 8f
    private var normalThumbRadius = minRadius // Ban kính khi không tương tác
    private var normalBorderRadius = minRadius + 2 // Bán kính đường viền khi không tương tác
    private var positionInitialized = false
    private var colorChangeListener: OnColorChangeListener? = null
    private var pendingColorNotify = false

    // --- Interface ---
    /**
     * Interface cho callback khi màu thay đổi.
     */
    interface OnColorChangeListener {
        fun onColorChanged(colorHex: String)
    }

    // --- Initialization ---
    init {
        // Đọc và áp dụng attributes từ XML
        context.obtainStyledAttributes(attributeSet, R.styleable.ColorSeekBar).apply {
            // A resource id of 0 means the attribute is absent, and the default colors are kept.
            val colorsRes = getResourceId(R.styleable.ColorSeekBar_colorSeeds, 0)
            if (colorsRes != 0) {
                // Layout Preview reads the array as color strings, while on a device each entry is
                // resolved as a color. An entry that is not a color becomes black.
                colors = if (isInEditMode) {
                    // Trong Layout Preview, đọc trực tiếp mảng chuỗi mã màu
                    context.resources.getStringArray(colorsRes).map { it.toColorInt() }.toIntArray()
                } else {
                    // Khi chạy trên thiết bị, đọc màu qua TypedArray
                    val colorArray = context.resources.obtainTypedArray(colorsRes)
                    IntArray(colorArray.length()) { colorArray.getColor(it, Color.BLACK) }.also {
                        colorArray.recycle()
                    }
                }
            }

            cornerRadius =
                getDimension(R.styleable.ColorSeekBar_cornerRadius, cornerRadius)
            barHeight = getDimension(
                R.styleable.ColorSeekBar_barHeight, barHeight.toFloat()
            ).toInt()
            val thumbBorderSize = getDimension(R.styleable.ColorSeekBar_thumbBorder, 4f)
            val borderColor = getColor(R.styleable.ColorSeekBar_thumbBorderColor, Color.BLACK)
            // Every attribute is copied into a local before recycle, so the TypedArray is not
            // touched after this.
            recycle()

            // Thiết lập Paint
            trackPaint.isAntiAlias = true
            borderPaint.apply {
                isAntiAlias = true
                color = borderColor
            }
            thumbPaint.isAntiAlias = true

            // Tính toán kích thước
            thumbRadius = (barHeight / 2).toFloat().coerceAtLeast(minRadius)
            borderRadius = thumbRadius + thumbBorderSize
            // Half the height is 1.5 times borderRadius, so the border enlarged 1.2x on touch
            // still fits (28 * 1.2 = 33.6 < 42).
            viewHeight = (borderRadius * 3).toInt()
            thumbY = (viewHeight / 2).toFloat()

            normalThumbRadius = thumbRadius
            normalBorderRadius = borderRadius
        }
    }

    /**
     * Lấy mã màu Hex từ vị trí của thumb.
     * @return Mã màu Hex
     */
    fun getColor(): String = String.format("#%06X", 0xFFFFFF and thumbPaint.color)

    /**
     * Thiết lập listener để xử lý sự kiện thay đổi màu.
     * @param onColorChangeListener Đối tượng OnColorChangeListener
     */
    fun setOnColorChangeListener(onColorChangeListener: OnColorChangeListener) {
        colorChangeListener = onColorChangeListener
    }

    // --- Lifecycle Overrides ---
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Vẽ track
        val endX = width - trackPadding
        val centerY = viewHeight / 2
        trackRect.set(
            trackStart,
            (centerY - barHeight / 2).toFloat(),
            endX,
            (centerY + barHeight / 2).toFloat()
        )
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint)

        // Cập nhật logic thumb
        if (thumbX < trackStart) {
            thumbX = trackStart
        } else if (thumbX > endX) {
            thumbX = endX
        }
        if (!positionInitialized) {
            thumbX = (endX * 0.288).toFloat()
            positionInitialized = true
        }

        // Tính toán màu hiện tại dựa trên vị trí thumb
        val progress = (thumbX - trackStart) / (width - (trackStart + trackPadding))
        val currentColor = when {
            progress <= 0f -> colors[0]
            progress >= 1f -> colors[colors.size - 1]
            else -> {
                // progress < 1 keeps idxF below size - 1, so idx + 1 is always a valid index. With
                // 9 colors, progress 0.5 gives idxF 4.0, which is exactly colors[4].
                val idxF = progress * (colors.size - 1)
                val idx = idxF.toInt()
                val frac = idxF - idx
                val startColor = colors[idx]
                val endColor = colors[idx + 1]
                val r = (Color.red(startColor) + (Color.red(endColor) - Color.red(startColor)) * frac).roundToInt()
                val g = (Color.green(startColor) + (Color.green(endColor) - Color.green(startColor)) * frac).roundToInt()
                val b = (Color.blue(startColor) + (Color.blue(endColor) - Color.blue(startColor)) * frac).roundToInt()
                Color.rgb(r, g, b)
            }
        }
        thumbPaint.color = currentColor
        if (pendingColorNotify) {
            pendingColorNotify = false
            colorChangeListener?.onColorChanged(getColor())
        }

        // Vẽ thumb
        canvas.drawCircle(thumbX, thumbY, borderRadius, borderPaint)
        canvas.drawCircle(thumbX, thumbY, thumbRadius, thumbPaint)
    }

    /**
     * The height is always viewHeight, whatever heightMeasureSpec asks for.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Đảm bảo view có chiều cao đủ lớn để chứa thumb
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), viewHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient spans the track, so it is rebuilt whenever the width changes.
        trackPaint.shader = LinearGradient(
            trackStart, 0f, w - trackPadding, 0f,
            colors, null, Shader.TileMode.CLAMP
        )
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val action = event?.action
        // Example: 24 and 28 grow to 28.8 and 33.6 while the thumb is pressed.
        val originalThumbRadius = normalThumbRadius * 1.2
        val originalBorderRadius = normalBorderRadius * 1.2
        when (action) {
            MotionEvent.ACTION_MOVE -> {
                // Ngăn view cha chặn sự kiện chạm
                parent.requestDisallowInterceptTouchEvent(true)
                // The raw x is stored here. It is clamped to the track on the next onDraw.
                thumbX = event!!.x
                invalidate()

                // Callback khi thay đổi màu
                pendingColorNotify = true
            }

            // There is no invalidate here, so the enlarged thumb shows on the next redraw.
            MotionEvent.ACTION_DOWN -> {
                borderRadius = originalBorderRadius.toFloat()
                thumbRadius = originalThumbRadius.toFloat()
            }

            MotionEvent.ACTION_UP -> {
                borderRadius = normalBorderRadius
                thumbRadius = normalThumbRadius
                invalidate()
            }
        }
        // Consuming every event, including DOWN, keeps the MOVE and UP events coming to this view.
        return true
    }
}
