package q4

import android.view.View
import com.obrinex.flashlight.ear_money.paywall.screen.paywall03.Paywall03Activity

/** Paywall 03's close button. */
class CloseClickListener(private val activity: Paywall03Activity) : View.OnClickListener {
    override fun onClick(v: View) = activity.closePaywall()
}
