/*
 * Pairs a display name with the drawable resource shown for one feature.
 */
package com.obrinex.flashlight.ui.iap

import androidx.annotation.DrawableRes

data class Feature(val name: String, @DrawableRes val id: Int)
