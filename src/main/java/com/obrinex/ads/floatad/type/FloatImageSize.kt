package com.obrinex.ads.floatad.type

/**
 * Width of the floating image as a percentage of the screen's shorter side.
 */
enum class FloatImageSize(val value: Int) {
    SIZE_1(30),
    SIZE_2(40),
    SIZE_3(50)
}
