package com.obrinex.ads.listapp

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.tasks7.ActionRunnable
import app.tasks7.ActivityClickListener
import app.tasks7.DelayedRunnable
import app.tasks7.WebViewSetupCallback
import app.tasks7.adsInitCoroutine
import app.tasks7.adsLoadCoroutine
import com.obrinex.ads.databinding.ActivityMoreAppBinding
import com.obrinex.ads.dialogs.BottomSheetInfoAds
import com.obrinex.ads.extensions.hide
import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.extensions.show
import com.obrinex.ads.model.response.AppAds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * "More apps" screen. The host posts the EcoListAppAds (sticky) and starts this screen, which loads
 * the themed list page from the ad API and shows it in a web view (WebViewSetupCallback); a failed
 * load shows the error text. Back or the close button reports onAdDismissedFullScreenContent.
 */
class EcoListAppActivity : AppCompatActivity() {

    var ads: EcoListAppAds? = null
    var appAds: AppAds? = null
    lateinit var progressBar: ProgressBar
    lateinit var webview: WebView
    private lateinit var binding: ActivityMoreAppBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMoreAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val listAds = EventBus.getDefault().removeStickyEvent(EcoListAppAds::class.java)
        if (listAds == null) {
            finish()
            return
        }
        ads = listAds
        registerCallbacks()
        binding.ivBack.setOnClickListener(ActivityClickListener(this, 0))
        binding.ivInfo.setOnClickListener {
            val sheet = BottomSheetInfoAds()
            sheet.callback = listAds.infoCallback
            sheet.show(supportFragmentManager, sheet.tag)
        }

        // The host's listener keeps hearing the load; this screen adds its error view.
        val hostListener = listAds.listener
        listAds.listener = object : EcoListAppAdsListener() {
            override fun onAdLoaded(ads: EcoListAppAds) {
                hostListener?.onAdLoaded(ads)
            }

            override fun onError(error: String) {
                hostListener?.onError(error)
                binding.progress.hide()
                binding.layoutError.show()
            }
        }
        listAds.onAdLoaded = WebViewSetupCallback(this)
        listAds.fullScreenCallback?.onAdShowedFullScreenContent()
        lifecycleScope.launch(Dispatchers.IO) {
            if (listAds.adId.isEmpty()) adsLoadCoroutine(listAds) else adsInitCoroutine(listAds, this@EcoListAppActivity)
        }
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }

    /**
     * Bridge of the list page ("android" in its scripts); actions are posted to the main looper.
     */
    class WebAppInterface(val activity: EcoListAppActivity, val ads: EcoListAppAds?) {

        @JavascriptInterface
        fun onInstallButtonClick(googlePlayLink: String) {
            Handler(Looper.getMainLooper()).post {
                ads?.fullScreenCallback?.onAdClicked()
                activity.openUrl(googlePlayLink)
            }
        }

        @JavascriptInterface
        fun onCloseButtonClick() {
            Handler(Looper.getMainLooper()).post {
                ads?.fullScreenCallback?.onAdDismissedFullScreenContent()
                activity.finish()
            }
        }

        @JavascriptInterface
        fun removeAds() {
            Handler(Looper.getMainLooper()).post(ActionRunnable(this, 0))
        }

        @JavascriptInterface
        fun aboutAds() {
            Handler(Looper.getMainLooper()).post(DelayedRunnable(this, 0))
        }
    }
}
