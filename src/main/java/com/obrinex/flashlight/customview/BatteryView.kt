/*
 * Image view that shows a battery icon tinted by a color filter. When not charging, it also paints
 * a rounded fill bar whose height follows batteryLevel. onMeasure sets borderWidth and
 * cornerRadius from the smaller side before onDraw uses them. The color setters keep the tint
 * matched to the charging state: infillColor while charging, borderColor otherwise.
 */
package com.obrinex.flashlight.customview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.obrinex.flashlight.R

class BatteryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = -1
) :
    AppCompatImageView(context, attrs, defStyle) {
    /**
     * Returns the percentage of the battery gage to be filled.
     *
     * @return the battery level as a percentage
     */

    /**
     * Sets the percentage of the battery gage to fill or unfill.
     *
     * @param batteryLevel the percentage of battery to display. Should be between 0 and 100.
     */
    var batteryLevel = 0
        set(value) {
            // Clamps the value, so 150 stores 100 and -5 stores 0, which keeps the fill height in
            // onDraw between zero and full.
            field = when {
                value < 0 -> 0
                value > 100 -> 100
                else -> value
            }
            invalidate() // re-draw the battery level
        }
    var isCharging: Boolean = false
        set(value) {
            field = value
            // Reloads the icon before tinting it; charging tints with infillColor, otherwise with
            // borderColor.
            setImageResource(R.drawable.ic_battery)
            setColorFilter(if (field) infillColor else borderColor)

            invalidate() // re-draw
        }
    var borderWidth = 0f
    private var cornerRadius = 0f

    @field:ColorInt
    var infillColor: Int = Color.WHITE
        set(value) {
            // Re-tints only while charging, when the icon carries the fill color; the fill paint
            // used by onDraw is rebuilt either way.
            if (isCharging)
                setColorFilter(value)
            field = value
            fillPaint = Paint().apply {
                color = value
                isAntiAlias = true
            }
            invalidate() // re-draw the battery level
        }
        get() = field
    private var fillPaint: Paint = Paint()

    @field:ColorInt
    var borderColor: Int = Color.BLACK
        get() = field
        set(value) {
            field = value
            // The border color shows as the tint only when not charging.
            if (!isCharging)
                setColorFilter(value)
        }


    /**
     * One rect is reused and reset on each onDraw, so drawing allocates no new RectF.
     */
    private val batteryRect = RectF(0f, 0f, 0f, 0f)
    /**
     * Gap factor in units of borderWidth; onDraw insets the fill by
     * borderWidth*(internalSpacing+1) on each side.
     */
    var internalSpacing = 0.5f
        set(value) {
            field = value
            invalidate()
        }

    init {
        if (attrs != null) {
            val a: TypedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.BatteryView, 0, 0
            )
            try {
                // isCharging is read first, so the borderColor and infillColor setters that follow
                // see the final state and apply the matching tint.
                this.isCharging = a.getBoolean(R.styleable.BatteryView_bv_charging, false)
                this.borderColor = a.getColor(R.styleable.BatteryView_bv_borderColor, Color.BLACK)
                this.infillColor = a.getColor(R.styleable.BatteryView_bv_infillColor, Color.WHITE)
                this.batteryLevel = a.getInteger(R.styleable.BatteryView_bv_percent, 0)
                this.internalSpacing = a.getFloat(R.styleable.BatteryView_bv_internalSpacing, 0.5f)
            } finally {
                // Recycling in finally returns the TypedArray even if a read throws.
                a.recycle()
            }
        }
        setScaleType(ScaleType.CENTER_CROP)
        // Sets the icon even when no attributes were given, so the tint has a drawable.
        super.setImageResource(R.drawable.ic_battery)
        setWillNotDraw(false)

    }


    fun setBorderColorRes(@ColorRes colorRes: Int) {
        this.borderColor = ContextCompat.getColor(context, colorRes)
    }

    fun setInfillColorRes(@ColorRes colorRes: Int) {
        this.infillColor = ContextCompat.getColor(context, colorRes)
    }

    override fun onDraw(canvas: Canvas) {
        if (!isCharging) {
            // With width 170, height 220, borderWidth 13.2, spacing 0.5 and level 50: right is
            // 122.4, h is 78, left is 23.8 and top is 122.2. The bar sits at the bottom and grows
            // upward.
            val right = width - borderWidth * (2 * (internalSpacing + 1)) - 8
            val h =
                (height - borderWidth * (2 * (internalSpacing + 1) + 2)) * batteryLevel / 100f + 1
            val left = 4 + borderWidth * (internalSpacing + 1)
            val top = height - borderWidth * (internalSpacing + 1) - h
            Log.e("BatteryView", "left: $left")
            Log.e("BatteryView", "top: $top")
            Log.e("BatteryView", "right: ${right + left}")
            Log.e("BatteryView", "bottom: ${h + top - 2}")
            Log.e("BatteryView", "batteryLevelCornerRadius: $cornerRadius")
            // Indexed assignment calls RectF.set(left, top, right, bottom); here the right edge is
            // right+left and the bottom edge is h+top-2.
            batteryRect[left, top, right + left] = h + top - 2
            canvas.drawRoundRect(batteryRect, cornerRadius, cornerRadius, fillPaint)
        }


        // The superclass draws the icon after the bar, so the icon sits on top of the fill.
        super.onDraw(canvas)
    }

    companion object

    /**
     * Border thickness as a fraction of the smaller side; a side of 220 gives 13.2.
     */
    private val borderRatio = 0.06f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val min = minOf(
            MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(
                heightMeasureSpec
            )
        ).toFloat()
        // Keeps a 17:22 shape from the smaller side: min 220 gives 170 by 220.
        val oldWidth = MeasureSpec.makeMeasureSpec((min / 22 * 17).toInt(), MeasureSpec.EXACTLY)
        val oldHeight = MeasureSpec.makeMeasureSpec(min.toInt(), MeasureSpec.EXACTLY)
        borderWidth = min * borderRatio
        cornerRadius = borderWidth
        // Both specs are EXACTLY, so the larger side the parent offered is not used.
        super.onMeasure(oldWidth, oldHeight)
    }
}
