/*
 * Resumes a rewarded-ad screen. It clears the countdown timer's paused flag, then posts message 1
 * to the timer's handler while holding the timer's lock, and finally resumes any web view.
 */
package app.reward

import com.obrinex.ads.reward.EcoRewardActivity

class RewardResumeAction(private val activity: EcoRewardActivity) : Function0<Unit> {
    override operator fun invoke() {
        val timer = activity.countDownTimer
        if (timer != null) {
            synchronized(timer) {
                synchronized(timer) {
                    timer.isPaused = false
                }
                timer.handler!!.sendMessage(timer.handler!!.obtainMessage(1))
            }
        }
        activity.webView?.onResume()
    }
}
