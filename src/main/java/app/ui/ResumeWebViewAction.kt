/*
 * Resumes the interstitial's web view, then, under the timer's lock, clears the countdown's pause
 * flag and sends message 1 to its handler. A null timer or web view is skipped.
 */
package app.ui

import com.obrinex.ads.rewardinterstitial.EcoRewardInterstitialActivity

class ResumeWebViewAction(
    val outerSelfRef: EcoRewardInterstitialActivity
) : () -> Unit {
    override fun invoke() {
        outerSelfRef.webView?.onResume()
        outerSelfRef.countDownTimer?.let { timer ->
            synchronized(timer) {
                synchronized(timer) {
                    timer.isPaused = false
                }
                timer.handler!!.sendMessage(
                    timer.handler!!.obtainMessage(1)
                )
            }
        }
    }
}
