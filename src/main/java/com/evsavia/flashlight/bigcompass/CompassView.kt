/*
 * Lays out a compass rose with cardinal letters and degree labels, then turns them all to match a
 * given heading. Construction inflates compass_view into this layout. onSizeChanged reapplies
 * fixed text sizes from dimension resources, and setAzimuth updates the texts, rotates the rose
 * and moves each label onto a circle around it. Positions come from a ConstraintSet cloned from
 * the current layout and applied back, and the radii depend on the laid-out width.
 */
package com.evsavia.flashlight.bigcompass

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import com.obrinex.flashlight.R
import app.flashlight.core.compass.Azimuth
import app.flashlight.core.databinding.CompassViewBinding
import kotlin.math.roundToInt

class CompassView : ConstraintLayout {
    /**
     * Every label's circle constraint uses this view as its center.
     */
    private val compassRoseImageId = R.id.compass_rose_image

    /**
     * Inflated and attached while the object is constructed, so every child exists before
     * onSizeChanged or setAzimuth runs.
     */
    private val binding: CompassViewBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.compass_view, this, true)

    /**
     * Only the XML-inflation constructor exists, so the view needs attributes to be created.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)

        // The sizes come from resources and not from the new width or height, so each call applies
        // the same values.
        val textSize1: Float = resources.getDimension(R.dimen._29sdp)
        binding.azimuthText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize1)

        val textSize2: Float = resources.getDimension(R.dimen._14sdp)
        binding.directionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize2)


        val textSize3: Float = resources.getDimension(R.dimen._22sdp)
        binding.cardinalNorthText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize3)
        binding.cardinalEastText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize3)
        binding.cardinalSouthText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize3)
        binding.cardinalWestText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize3)

        val textSize4: Float = resources.getDimension(R.dimen._11sdp)
        binding.degree0Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize4)
        binding.degree240Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize4)
        binding.degree300Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize4)
        binding.degree330Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize4)
        binding.degree30Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize4)
        binding.degree60Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize4)
        binding.degree90Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize4)
        binding.degree120Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize4)
        binding.degree150Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize4)
        binding.degree180Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize4)
        binding.degree210Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize4)
        binding.degree270Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize4)
    }

    fun setAzimuth(azimuth: Azimuth) {
        // A NaN heading still updates the direction label but leaves the number and all positions
        // as they were. Otherwise the degrees are rounded, so 359.6 shows as 360.
        if (!azimuth.degrees.isNaN()) {
            binding.azimuthText.text =
                context.getString(R.string.degrees, azimuth.degrees.roundToInt())
        }
        binding.directionText.text = context.getString(azimuth.direction.labelRes)
        if (azimuth.degrees.isNaN()) return

        // The rose turns against the heading. At a heading of 90 the rotation is -90, and because
        // circle angles are measured clockwise from the top, north moves to the left.
        val rotation = -azimuth.degrees

        binding.compassRoseImage.rotation = rotation

        // width / 2 is integer division before scaling; a width of 1001 gives 500 × 0.6 = 300.
        // Before the first layout, width is 0 and every label sits at the rose's center.
        val cardinalDirectionRadius = (width / 2 * 0.6).toInt()
        val cardinalSubdirectionRadius = (width / 2 * 0.93).toInt()

        val constraintSet = ConstraintSet()
        // Cloning copies all current child constraints, so only the circle positions set below
        // change.
        constraintSet.clone(this)

        // The four letters sit on the inner ring, 90 degrees apart.
        constraintSet.constrainCircle(
            R.id.cardinal_direction_north_text,
            compassRoseImageId,
            cardinalDirectionRadius,
            rotation
        )
        constraintSet.constrainCircle(
            R.id.cardinal_direction_east_text,
            compassRoseImageId,
            cardinalDirectionRadius,
            rotation + 90
        )
        constraintSet.constrainCircle(
            R.id.cardinal_direction_south_text,
            compassRoseImageId,
            cardinalDirectionRadius,
            rotation + 180
        )
        constraintSet.constrainCircle(
            R.id.cardinal_direction_west_text,
            compassRoseImageId,
            cardinalDirectionRadius,
            rotation + 270
        )

        // Twelve degree labels sit on the outer ring, 30 degrees apart; the 0 label shares north's
        // angle, 90 shares east's, and so on.
        constraintSet.constrainCircle(
            R.id.degree_0_text,
            compassRoseImageId,
            cardinalSubdirectionRadius,
            rotation
        )
        constraintSet.constrainCircle(
            R.id.degree_30_text,
            compassRoseImageId,
            cardinalSubdirectionRadius,
            rotation + 30
        )
        constraintSet.constrainCircle(
            R.id.degree_60_text,
            compassRoseImageId,
            cardinalSubdirectionRadius,
            rotation + 60
        )
        constraintSet.constrainCircle(
            R.id.degree_90_text,
            compassRoseImageId,
            cardinalSubdirectionRadius,
            rotation + 90
        )
        constraintSet.constrainCircle(
            R.id.degree_120_text,
            compassRoseImageId,
            cardinalSubdirectionRadius,
            rotation + 120
        )
        constraintSet.constrainCircle(
            R.id.degree_150_text,
            compassRoseImageId,
            cardinalSubdirectionRadius,
            rotation + 150
        )
        constraintSet.constrainCircle(
            R.id.degree_180_text,
            compassRoseImageId,
            cardinalSubdirectionRadius,
            rotation + 180
        )
        constraintSet.constrainCircle(
            R.id.degree_210_text,
            compassRoseImageId,
            cardinalSubdirectionRadius,
            rotation + 210
        )
        constraintSet.constrainCircle(
            R.id.degree_240_text,
            compassRoseImageId,
            cardinalSubdirectionRadius,
            rotation + 240
        )
        constraintSet.constrainCircle(
            R.id.degree_270_text,
            compassRoseImageId,
            cardinalSubdirectionRadius,
            rotation + 270
        )
        constraintSet.constrainCircle(
            R.id.degree_300_text,
            compassRoseImageId,
            cardinalSubdirectionRadius,
            rotation + 300
        )
        constraintSet.constrainCircle(
            R.id.degree_330_text,
            compassRoseImageId,
            cardinalSubdirectionRadius,
            rotation + 330
        )

        // applies the constraints, clears the layout's constraint set and requests a layout pass
        constraintSet.applyTo(this)
    }
}
