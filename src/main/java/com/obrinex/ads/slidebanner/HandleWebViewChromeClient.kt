/*
 * Makes a WebView show a 10 by 10 bitmap for videos, created blank and so fully transparent, in
 * place of the platform's default poster.
 */
package com.obrinex.ads.slidebanner

import android.graphics.Bitmap
import android.webkit.WebChromeClient

class HandleWebViewChromeClient : WebChromeClient() {
    override fun getDefaultVideoPoster(): Bitmap {
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
    }
}
