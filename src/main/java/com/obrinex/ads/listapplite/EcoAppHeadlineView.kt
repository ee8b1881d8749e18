/*
 * A text view that sets its id to R.id.tvHeadline at construction, replacing any id given in XML.
 */
package com.obrinex.ads.listapplite

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.obrinex.ads.R

class EcoAppHeadlineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        id = R.id.tvHeadline
    }
}
