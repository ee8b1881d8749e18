/*
 * WebViewClient whose page-visible, error and page-finished overrides each only call the
 * superclass, so page loading behaves as with the stock client.
 */
package com.obrinex.ads.slidebanner

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class HandleWebViewClient : WebViewClient() {
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
    }

    /**
     * This overload, which takes a WebResourceRequest, is the one WebView calls from API 23 on.
     */
    override fun onReceivedError(
        view: WebView, request: WebResourceRequest?, error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }
}
