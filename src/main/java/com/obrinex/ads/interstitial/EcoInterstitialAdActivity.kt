/*
 * onCreate takes the ad posted by EcoInterstitialAd.show, then fills either the web view or the
 * offline block. Each branch yields a countdown in seconds. An EcoCountDownTimer shows the
 * remaining seconds and, when it finishes, sets canClose and reveals the close button. Back
 * presses are ignored until then. Every close path goes through closeAd, which reports the
 * dismissal before finishing.
 */
package com.obrinex.ads.interstitial

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import ads.DeferredActionRunnable2
import app.jobs.DispatchRunnable
import com.google.gson.Gson
import com.obrinex.ads.databinding.ActivityInterstitialBinding
import app.ads3.SwitchedClickListener
import com.obrinex.ads.extensions.hide
import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.extensions.show
import com.obrinex.ads.extensions.showOfflineAd
import com.obrinex.ads.model.response.AppAds
import com.obrinex.ads.offline.OfflineAd
import com.obrinex.ads.utils.countdown.EcoCountDownTimer
import org.greenrobot.eventbus.EventBus

/**
 * Full-screen interstitial. EcoInterstitialAd.show posts itself (sticky) and starts this screen
 * with the ad as JSON: "data_res" (online HTML ad, EXTRA_IS_ONLINE true) or "data_offline". The
 * close button appears after the ad's countdown; closing reports onAdDismissedFullScreenContent.
 */
class EcoInterstitialAdActivity : AppCompatActivity() {

    /**
     * Null when no sticky ad was posted; every callback call then does nothing.
     */
    var interstitialAd: EcoInterstitialAd? = null
    private lateinit var binding: ActivityInterstitialBinding
    private var countDownTimer: EcoCountDownTimer? = null
    /**
     * False until the countdown finishes; it gates the back button.
     */
    private var canClose = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInterstitialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // removeStickyEvent returns the posted ad and clears it, so a later screen cannot pick up
        // the same event.
        interstitialAd = EventBus.getDefault().removeStickyEvent(EcoInterstitialAd::class.java)

        val gson = Gson()
        // A missing extra counts as false and takes the offline branch.
        val countDown = if (intent.getBooleanExtra("EXTRA_IS_ONLINE", false)) {
            val appAds = gson.fromJson(intent.getStringExtra("data_res"), AppAds::class.java)
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.settings.allowFileAccess = false
            binding.webView.addJavascriptInterface(WebAppInterface(this, interstitialAd), "android")
            binding.webView.loadDataWithBaseURL(null, appAds.htmlData, "text/html", "utf-8", null)
            // Countdown in seconds, taken from the online ad.
            appAds.countDown
        } else {
            val offlineAd = gson.fromJson(intent.getStringExtra("data_offline"), OfflineAd::class.java)
            // A tap reports the click first, then opens the ad's tracking link.
            binding.root.showOfflineAd(offlineAd) {
                interstitialAd?.fullScreenCallback?.onAdClicked()
                openUrl(offlineAd.app.linkTracking)
            }
            OFFLINE_COUNT_DOWN
        }

        binding.imgInfo.setOnClickListener(SwitchedClickListener(this, 0))
        binding.imgCloseInter.setOnClickListener { closeAd() }
        // Registered with this activity as owner, so the callback goes away when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (canClose) closeAd()
            }
        })

        // Seconds become milliseconds: the offline 5 gives 5000.
        countDownTimer = object : EcoCountDownTimer(countDown * 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 4600 ms left shows "4".
                binding.txtCountDown.text = (millisUntilFinished / 1000).toString()
            }

            override fun onFinish() {
                canClose = true
                binding.txtCountDown.hide()
                binding.imgCloseInter.show()
            }
        }
        countDownTimer?.start()
    }

    /**
     * Used by the close button and by back once canClose is true.
     */
    fun closeAd() {
        interstitialAd?.fullScreenCallback?.onAdDismissedFullScreenContent()
        finish()
    }

    override fun onDestroy() {
        countDownTimer?.handler?.removeMessages(1)
        binding.webView.destroy()
        super.onDestroy()
    }

    /**
     * Bridge of the ad page ("android" in its scripts). Scripts call it on a WebView thread, so
     * each action is posted to the main looper.
     */
    class WebAppInterface(val activity: EcoInterstitialAdActivity, val interstitialAd: EcoInterstitialAd?) {

        @JavascriptInterface
        fun onInstallButtonClick(googlePlayLink: String) {
            // Scripts call on a WebView thread, so the click report and link opening run on the
            // main looper.
            Handler(Looper.getMainLooper()).post {
                interstitialAd?.fullScreenCallback?.onAdClicked()
                activity.openUrl(googlePlayLink)
            }
        }

        @JavascriptInterface
        fun onCloseButtonClick() {
            // Posts a DispatchRunnable with this bridge and 2.
            Handler(Looper.getMainLooper()).post(DispatchRunnable(this, 2))
        }

        @JavascriptInterface
        fun removeAds() {
            // Posts a DeferredActionRunnable2 with this bridge and 1.
            Handler(Looper.getMainLooper()).post(DeferredActionRunnable2(this, 1))
        }

        @JavascriptInterface
        fun aboutAds() {
            // Only reports to the ad's info callback; unlike the banner, this bridge does not open
            // a page here.
            Handler(Looper.getMainLooper()).post { interstitialAd?.infoCallback?.onAboutAdsClicked() }
        }
    }

    companion object {
        /** Seconds before the close button of an offline ad appears. */
        const val OFFLINE_COUNT_DOWN = 5
    }
}
