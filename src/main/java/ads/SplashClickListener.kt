/*
 * Click handler that either hides the banner's layoutInfo2 view (type 0) or, for any other type,
 * handles the splash start button. The start path logs a tracking event and disables the tapped
 * view. It then schedules ReEnableViewRunnable for 1500 ms later and runs the button effect with a
 * SplashNavigationCallback.
 */
package ads

import android.os.Handler
import android.view.KeyEvent
import android.view.View
import app.ui.ReEnableViewRunnable
import app.ui.SplashNavigationCallback
import com.obrinex.ads.R
import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerAd
import com.obrinex.ads.extensions.hideView
import com.obrinex.flashlight.extension.clickWithButtonEffect
import com.obrinex.flashlight.ui.splash.SplashActivity

class SplashClickListener(val target: KeyEvent.Callback, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (target as EcoCollapsibleBannerAd).findViewById<View>(R.id.layoutInfo2).hideView()
            }
            else -> {
                (target as SplashActivity).run {
                    this.tracking("OnboardingScr_Start_Clicked")
                    // Block repeated taps for a short while
                    v.isEnabled = false
                    // The no-argument Handler binds to the calling thread's Looper, which is the
                    // main thread inside onClick, so re-enabling runs there.
                    Handler().postDelayed(ReEnableViewRunnable(0, v), 1500L)
                    v.clickWithButtonEffect(SplashNavigationCallback(this))
                }
            }
        }
    }
}
