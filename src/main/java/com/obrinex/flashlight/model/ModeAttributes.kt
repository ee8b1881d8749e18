/*
 * Groups a mode's name, color string and icon resource with the views that show it: layout, icon
 * and text.
 */
package com.obrinex.flashlight.model

import android.view.View
import android.widget.ImageView
import android.widget.TextView

data class ModeAttributes(val nameRes: String, val layout: View, val color: String, val icon: ImageView, val iconRes: Int, val textView: TextView)
