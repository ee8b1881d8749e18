package app.flashlight.core.compass

import androidx.annotation.StringRes
import com.obrinex.flashlight.R

/**
 * A compass heading in degrees clockwise from north, kept in [0, 360): the rotation-vector path
 * hands in (-180, 180], so -90 becomes 270. NaN stays NaN (CompassView then keeps its text).
 */
class Azimuth(rawDegrees: Float) {

    val degrees: Float = (rawDegrees % 360 + 360) % 360

    /** The nearest of the eight compass points: each covers 45°, north from 337.5° to 22.5°. */
    val direction: CardinalDirection
        get() = if (degrees.isNaN()) CardinalDirection.NORTH
        else CardinalDirection.entries[((degrees + 22.5f) / 45f).toInt() % 8]
}

enum class CardinalDirection(@StringRes val labelRes: Int) {
    NORTH(R.string.direction_north),
    NORTH_EAST(R.string.direction_north_east),
    EAST(R.string.direction_east),
    SOUTH_EAST(R.string.direction_south_east),
    SOUTH(R.string.direction_south),
    SOUTH_WEST(R.string.direction_south_west),
    WEST(R.string.direction_west),
    NORTH_WEST(R.string.direction_north_west),
}
