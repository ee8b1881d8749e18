/*
 * Runs one rewarded ad from start to close. onCreate takes the sticky EcoRewardedAds, builds the
 * online web page or the offline view from the intent's JSON, and starts the countdown for that
 * ad's number of seconds. The close button, the back key and the page's close call all go through
 * onCloseClicked, which is gated by canClose. canClose turns true only when the countdown
 * finishes. The close dialog's callbacks lead either to closeAd or to resumeAd.
 */
package com.obrinex.ads.reward

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import ads.DialogClickListener
import app.reward.RewardResumeAction
import com.google.gson.Gson
import com.obrinex.ads.R
import com.obrinex.ads.databinding.ActivityRewardBinding
import com.obrinex.ads.extensions.hide
import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.extensions.showOfflineAd
import com.obrinex.ads.model.response.AppAds
import com.obrinex.ads.offline.OfflineAd
import com.obrinex.ads.utils.countdown.EcoCountDownTimer
import org.greenrobot.eventbus.EventBus

/**
 * Full-screen rewarded ad. The host posts the EcoRewardedAds (sticky) and starts this screen with
 * the ad as JSON ("data_res" online, "data_offline" offline). When the countdown ends the reward
 * goes to the ad's UserRewardedListener; leaving earlier asks first (DialogOutReward) and gives
 * no reward.
 */
open class EcoRewardActivity : AppCompatActivity() {

    /**
     * Null when the host posted no sticky event; every callback and the reward are then skipped
     * through safe calls.
     */
    var rewardedAds: EcoRewardedAds? = null
    var countDownTimer: EcoCountDownTimer? = null
    var webView: WebView? = null
    /**
     * Set only by the timer's onFinish, and read by onCloseClicked.
     */
    var canClose = false
    var closeDialog: DialogOutReward? = null

    @StringRes
    protected open val exitMessage: Int = R.string.are_you_sure_exit

    protected open fun inflateContent(): View = ActivityRewardBinding.inflate(layoutInflater).root

    /** Continues the countdown and the page after the user chose to resume. */
    protected open fun resumeAd() = RewardResumeAction(this)()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = inflateContent()
        setContentView(root)
        // Removing the sticky event means the same ad is not delivered again to a later
        // subscriber.
        rewardedAds = EventBus.getDefault().removeStickyEvent(EcoRewardedAds::class.java)
        webView = root.findViewById(R.id.webView)

        val gson = Gson()
        // Both branches give the countdown in seconds: the server's value online, the fixed
        // OFFLINE_COUNT_DOWN offline.
        val countDown = if (intent.getBooleanExtra("EXTRA_IS_ONLINE", false)) {
            val appAds = gson.fromJson(intent.getStringExtra("data_res"), AppAds::class.java)
            webView?.settings?.javaScriptEnabled = true
            webView?.settings?.allowFileAccess = false
            // The name "android" is the object the page's scripts call; the WebAppInterface
            // methods below are what they can reach.
            webView?.addJavascriptInterface(WebAppInterface(this, rewardedAds), "android")
            webView?.loadDataWithBaseURL(null, appAds.htmlData, "text/html", "utf-8", null)
            appAds.countDown
        } else {
            val offlineAd = gson.fromJson(intent.getStringExtra("data_offline"), OfflineAd::class.java)
            root.showOfflineAd(offlineAd) {
                rewardedAds?.getFullScreenCallback()?.onAdClicked()
                openUrl(offlineAd.app.linkTracking)
            }
            OFFLINE_COUNT_DOWN
        }
        // This is reported once the content is set and before the countdown starts.
        rewardedAds?.getFullScreenCallback()?.onAdShowedFullScreenContent()

        closeDialog = DialogOutReward(this, getString(exitMessage)).apply {
            onButtonClick = { closeAd() }
            onResumeClick = { resumeAd() }
        }
        root.findViewById<View>(R.id.ivInfo).setOnClickListener(DialogClickListener(this, 2))
        root.findViewById<View>(R.id.ivClose).setOnClickListener { onCloseClicked() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onCloseClicked()
        })

        val tvCountdown = root.findViewById<TextView>(R.id.tvCountdown)
        // Seconds become milliseconds here, so an offline ad runs 5 × 1000 = 5000 ms.
        countDownTimer = object : EcoCountDownTimer(countDown * 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 4999 ms left shows "4".
                tvCountdown.text = (millisUntilFinished / 1000).toString()
            }

            override fun onFinish() {
                canClose = true
                root.findViewById<View>(R.id.layoutCountdown).hide()
                // The reward is granted only when the ad, its reward item and its rewarded
                // listener all exist.
                val ads = rewardedAds ?: return
                ads.getRewardItem()?.let { ads.getRewardedListener()?.onUserRewarded(it) }
            }
        }
        countDownTimer?.start()
    }

    /** Closes once the reward is earned; before that the timer and page pause and the user is asked. */
    fun onCloseClicked() {
        if (canClose) {
            closeAd()
        } else {
            // The timer and the page are paused before the dialog shows, so the countdown does not
            // run on while the user decides; resumeAd continues them.
            countDownTimer?.isPaused = true
            webView?.onPause()
            closeDialog?.show()
        }
    }

    fun closeAd() {
        // Both closing paths reach this line: the dialog's close button before the reward, and the
        // close actions after it.
        rewardedAds?.getFullScreenCallback()?.onAdDismissedFullScreenContent()
        finish()
    }

    override fun onDestroy() {
        countDownTimer?.handler?.removeMessages(1)
        webView?.destroy()
        super.onDestroy()
    }

    /**
     * Bridge of the ad page ("android" in its scripts); actions are posted to the main looper.
     */
    class WebAppInterface(val activity: EcoRewardActivity, val ads: EcoRewardedAds?) {

        @JavascriptInterface
        fun onInstallButtonClick(googlePlayLink: String) {
            // JavascriptInterface methods are called on a WebView thread, not the main one, so UI
            // work and callbacks are posted to the main looper.
            Handler(Looper.getMainLooper()).post {
                ads?.getFullScreenCallback()?.onAdClicked()
                activity.openUrl(googlePlayLink)
            }
        }

        @JavascriptInterface
        fun onCloseButtonClick() {
            // The page's close button follows the same rule as the close icon: it closes at once
            // only after the countdown, and asks before that.
            Handler(Looper.getMainLooper()).post { activity.onCloseClicked() }
        }

        @JavascriptInterface
        fun removeAds() {
            Handler(Looper.getMainLooper()).post { ads?.getFullScreenCallback()?.onRemoveAllAds() }
        }

        @JavascriptInterface
        fun aboutAds() {
            Handler(Looper.getMainLooper()).post { activity.openUrl(POLICY_URL) }
        }
    }

    companion object {
        /** Seconds an offline rewarded ad runs before it grants the reward. */
        const val OFFLINE_COUNT_DOWN = 5
        const val POLICY_URL = "https://policy.company.example/inhouse-ads"
    }
}
