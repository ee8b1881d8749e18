/*
 * Passes every touch on the view to the paywall splash activity's onTouchEvent and returns its
 * result, which tells the view whether the touch was consumed.
 */
package app.listeners

import android.view.MotionEvent
import android.view.View
import com.obrinex.flashlight.paywall.paywallsplash.PaywallSplashActivity

class PaywallSplashTouchListener(private val activity: PaywallSplashActivity) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {

            }
            MotionEvent.ACTION_UP -> {

            }
        }
        return activity.onTouchEvent(event)
    }
}
