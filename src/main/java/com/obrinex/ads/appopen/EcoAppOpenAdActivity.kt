/*
 * Shows the app-open ad full screen. onCreate takes the ad object off the sticky EventBus, colours
 * the skip bar from optional intent extras, then renders the online HTML page in a WebView or the
 * offline ad into the root view. The skip bar, back and the page's close button can close it only
 * once skipSeconds is zero or less, and closing tells the ad's callback it was dismissed before
 * finishing.
 */
package com.obrinex.ads.appopen

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ads2.SkipCountdownCoroutine
import app.ads2.ViewClickListener
import app.tasks.RunnableDispatcher
import app.tasks5.EventRunnable
import com.google.gson.Gson
import com.obrinex.ads.databinding.ActivityOpenAppAdsBinding
import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.extensions.showOfflineAd
import com.obrinex.ads.model.response.AppAds
import com.obrinex.ads.offline.OfflineAd
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Full-screen app-open ad. EcoAppOpenAd.show2 posts itself (sticky) and starts this screen with
 * the ad as JSON ("data_res" online, "data_offline" offline) and the colours of the bottom bar.
 * After a short countdown the bar turns into "continue to app", which closes the ad.
 */
class EcoAppOpenAdActivity : AppCompatActivity() {

    var appOpenAd: EcoAppOpenAd? = null
    /**
     * Every close path checks skipSeconds <= 0, so with the starting 3 nothing closes the ad until
     * the value is lowered.
     */
    var skipSeconds = 3
    var skipText: TextView? = null
    private lateinit var binding: ActivityOpenAppAdsBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpenAppAdsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Removing the sticky event hands the ad to this screen alone; when none was posted,
        // appOpenAd is null and every callback below is skipped.
        appOpenAd = EventBus.getDefault().removeStickyEvent(EcoAppOpenAd::class.java)
        skipText = binding.tvCountdown

        // Each colour extra is optional, but Color.parseColor throws on a malformed value, so a
        // bad colour string stops onCreate.
        intent.getStringExtra("HEX_BG_BUTTON_SKIP_OPEN_APP")?.let {
            binding.layoutSkip.backgroundTintList = ColorStateList.valueOf(Color.parseColor(it))
        }
        intent.getStringExtra("HEX_BG_NAME_APP_SKIP_OPEN_APP")?.let {
            binding.tvAppName.setTextColor(Color.parseColor(it))
            binding.tvContinues.setTextColor(Color.parseColor(it))
        }
        intent.getStringExtra("HEX_BG_TV_SKIP_OPEN_APP")?.let {
            binding.tvCountdown.backgroundTintList = ColorStateList.valueOf(Color.parseColor(it))
        }
        binding.tvAppName.text = applicationInfo.loadLabel(packageManager)

        val gson = Gson()
        // The flag picks which JSON extra is parsed, and a missing flag means the offline ad.
        if (intent.getBooleanExtra("EXTRA_IS_ONLINE", false)) {
            val appAds = gson.fromJson(intent.getStringExtra("data_res"), AppAds::class.java)
            // JavaScript lets the page call the "android" bridge while file access stays off; the
            // null base URL loads the HTML with about:blank as its base.
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.settings.allowFileAccess = false
            binding.webView.addJavascriptInterface(WebAppInterface(this, appOpenAd), "android")
            binding.webView.loadDataWithBaseURL(null, appAds.htmlData, "text/html", "utf-8", null)
        } else {
            val offlineAd = gson.fromJson(intent.getStringExtra("data_offline"), OfflineAd::class.java)
            binding.root.showOfflineAd(offlineAd, EventRunnable(this, 2, offlineAd)::run)
        }
        // Reported once the ad content is set, before the info, skip and back handlers are
        // attached.
        appOpenAd?.fullScreenCallback?.onAdShowedFullScreenContent()

        binding.ivInfo.setOnClickListener(ViewClickListener(this, 0))
        binding.layoutSkip.setOnClickListener { if (skipSeconds <= 0) closeAd() }
        // This callback consumes every back press, so back does nothing until closing is allowed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (skipSeconds <= 0) closeAd()
            }
        })
        // Launched in lifecycleScope, so the countdown is cancelled when the screen is destroyed.
        lifecycleScope.launch { SkipCountdownCoroutine(this@EcoAppOpenAdActivity)() }
    }

    /**
     * Shared by the skip bar, back and the page's close button; the dismissed callback fires
     * before finish.
     */
    fun closeAd() {
        appOpenAd?.fullScreenCallback?.onAdDismissedFullScreenContent()
        finish()
    }

    override fun onDestroy() {
        // Destroying the WebView releases its page and bridge before the activity goes away.
        binding.webView.destroy()
        super.onDestroy()
    }

    /**
     * Bridge of the ad page ("android" in its scripts); actions are posted to the main looper.
     */
    class WebAppInterface(val activity: EcoAppOpenAdActivity, val appOpenAd: EcoAppOpenAd?) {

        @JavascriptInterface
        fun onInstallButtonClick(googlePlayLink: String) {
            // Methods called from page script run on a WebView background thread, so each action
            // is posted to the main looper before it touches the activity.
            Handler(Looper.getMainLooper()).post {
                appOpenAd?.fullScreenCallback?.onAdClicked()
                activity.openUrl(googlePlayLink)
            }
        }

        @JavascriptInterface
        fun onCloseButtonClick() {
            // Same countdown check as the skip bar, so the page cannot close the ad early.
            Handler(Looper.getMainLooper()).post { if (activity.skipSeconds <= 0) activity.closeAd() }
        }

        @JavascriptInterface
        fun removeAds() {
            Handler(Looper.getMainLooper()).post(RunnableDispatcher(this, 1))
        }

        @JavascriptInterface
        fun aboutAds() {
            Handler(Looper.getMainLooper()).post { ShowBottomSheetInfoCallback(activity).onAboutAdsClicked() }
        }
    }
}
