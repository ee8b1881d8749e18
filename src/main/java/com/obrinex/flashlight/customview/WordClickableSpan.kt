/*
 * A ClickableSpan that underlines its text and clears the background colour. On a tap it either
 * runs a supplied callback or opens url in an ACTION_VIEW activity. If no activity can handle the
 * link, it shows a toast instead.
 */
package com.obrinex.flashlight.customview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast

class WordClickableSpan(url: String) : ClickableSpan() {
    private val underline = true
    var url = "https://policy.example/privacy-policy/flashlight"

    /** When set, a tap runs this instead of opening url. */
    var onClick: (() -> Unit)? = null

    /** The name paywall 05 sets [onClick] by. */
    var onWordClickListener: (() -> Unit)?
        get() = onClick
        set(value) { onClick = value }

    constructor() : this("https://policy.example/privacy-policy/flashlight")

    /**
     * The primary constructor's url replaces the property's default, and the no-argument
     * constructor passes in the same default.
     */
    init {
        this.url = url
    }
    /**
     * Redraws the widget first. When a callback is set, it runs and the method returns, so no
     * activity is started.
     */
    override fun onClick(widget: View) {
        widget.invalidate()
        onClick?.let {
            it()
            return
        }
        val my = widget.context
        try {
            my.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                my, " You don't have any browser to open web page", Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = underline
        // A bgColor of 0 is fully transparent, so no highlight is painted behind the span.
        ds.bgColor = 0
    }
}
