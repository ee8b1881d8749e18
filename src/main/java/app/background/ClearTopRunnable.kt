package app.background

import android.content.Intent
import com.obrinex.flashlight.paywall.BasePaywallActivity
import com.obrinex.flashlight.ui.main.MainActivity

/** After a purchase: back to MainActivity, clearing the screens above it, and this paywall closes. */
class ClearTopRunnable(private val activity: BasePaywallActivity<*>) : Runnable {
    override fun run() {
        val intent = Intent(activity, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(intent)
        activity.finish()
    }
}
