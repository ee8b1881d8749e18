/*
 * An image view that sets its id to R.id.ivIcon at construction, replacing any XML id.
 */
package com.obrinex.ads.listapplite

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.obrinex.ads.R

class EcoAppIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    init {
        id = R.id.ivIcon
    }
}
