/*
 * Handles two clicks chosen by action. Action 0 opens the in-house ads policy page from the info
 * dialog's context. Any other action accepts the demo call: it stops the flash and swaps the
 * ringing views for the in-call views. The target must match the action's type, or the cast
 * throws.
 */
package app.ads.listeners

import android.app.Dialog
import android.view.View
import com.obrinex.ads.dialogs.DialogInfoAds
import com.obrinex.ads.extensions.openLink
import com.obrinex.flashlight.flash_alert.demo_call.DemoCallActivity

class DemoCallClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val dialog: Dialog = target as DialogInfoAds
                val context = dialog.context
                context.openLink("https://policy.appstudio.example/inhouse-ads")
            }
            else -> {
                val activity = target as DemoCallActivity
                activity.tracking("IncomingCallDemoScr_Accept_Clicked")
                activity.getFlashController().stop()
                activity.getFlashController().isRunning = false
                activity.timerJob?.a(null)
                // The accepted flag and the zeroed seconds are set before any view changes.
                activity.isCallAccepted = true
                activity.callSeconds = 0
                activity.mBinding.layoutStart.visibility = View.GONE
                activity.mBinding.tvIncomingCall.visibility = View.GONE
                activity.mBinding.layoutCatch.visibility = View.VISIBLE
                activity.mBinding.tvCallTime.visibility = View.VISIBLE
            }
        }
    }
}
