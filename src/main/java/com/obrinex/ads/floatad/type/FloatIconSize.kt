package com.obrinex.ads.floatad.type

/**
 * Side of the floating icon as a percentage of the screen's shorter side.
 */
enum class FloatIconSize(val value: Int) {
    SIZE_1(12),
    SIZE_2(15),
    SIZE_3(18)
}
