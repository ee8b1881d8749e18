/*
 * Receives the fetched AppAds and sets up the list-app page's WebView to show it. It binds the
 * progress bar and web view, enables JavaScript with content and file access off, and exposes a
 * WebAppInterface to page scripts. It hides the progress bar once the page finishes, then loads
 * the ad HTML. The clients and interface are all set before the load, so they apply to it.
 */
package app.tasks7

import com.obrinex.ads.R
import com.obrinex.ads.listapp.EcoListAppActivity
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obrinex.ads.extensions.hide
import com.obrinex.ads.slidebanner.HandleWebViewChromeClient
import com.obrinex.ads.model.response.AppAds

class WebViewSetupCallback(private val activity: EcoListAppActivity) :
    (AppAds) -> Unit {
    override fun invoke(it: AppAds) {
        activity.appAds = it
        activity.progressBar = activity.findViewById(R.id.progress)
        activity.webview = activity.findViewById(R.id.webView)
        val webSettings = activity.webview.settings
        webSettings.setJavaScriptEnabled(true)
        activity.webview.settings.allowContentAccess = false
        activity.webview.settings.allowFileAccess = false
        // Page scripts reach this interface under the global name android.
        activity.webview.addJavascriptInterface(EcoListAppActivity.WebAppInterface(activity, activity.ads), "android")
        if (activity.appAds != null) {
            activity.webview.webChromeClient = HandleWebViewChromeClient()
        }
        activity.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                activity.progressBar.hide()
            }
        }
        if (activity.appAds != null) {
            val html: String = activity.appAds!!.htmlData
            // Removes each exact occurrence of this statement from the page script before loading.
            val finalHtml = html.replace("e.stopPropagation();", "")
            activity.webview.loadDataWithBaseURL(null, finalHtml, "text/html", "utf-8", null)
        }
    }
}
