package app.background

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.obrinex.flashlight.paywall.BasePaywallActivity
import com.obrinex.flashlight.ui.main.MainActivity

/** Billing failed on a paywall opened from the splash: waits 2000 ms, then opens MainActivity and closes the paywall. */
class SplashBillingFailedRunnable(private val activity: BasePaywallActivity<*>) : Runnable {
    override fun run() {
        Handler(Looper.getMainLooper()).postDelayed({
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }, 2000)
    }
}
