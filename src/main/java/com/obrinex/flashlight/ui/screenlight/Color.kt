/*
 * Holds one screen-light colour as its hex string, for the swatch list.
 */
package com.obrinex.flashlight.ui.screenlight

data class Color(
    val idColor: String,
)
