package com.obrinex.flashlight.extension

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.TypedValue
import android.view.View

/** The theme's accent colour (colorAccent), the colour the paywall buttons ripple in. */
fun Context.resolveAccentColor(): Int {
    val value = TypedValue()
    theme.resolveAttribute(androidx.appcompat.R.attr.colorAccent, value, true)
    return value.data
}

/** Gives the view a touch ripple of [color] over its own drawing. */
fun View.applyClickAnimation(color: Int) {
    foreground = RippleDrawable(ColorStateList.valueOf(color), null, null)
}
