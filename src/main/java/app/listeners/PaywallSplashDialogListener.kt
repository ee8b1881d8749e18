/*
 * Handles a click on any button of a dialog shown over the paywall splash screen. It opens the
 * main screen, finishes the splash activity and then dismisses the dialog if one was given.
 */
package app.listeners

import android.content.DialogInterface
import android.content.Intent
import com.obrinex.flashlight.paywall.paywallsplash.PaywallSplashActivity
import com.obrinex.flashlight.ui.main.MainActivity

class PaywallSplashDialogListener(private val activity: PaywallSplashActivity): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
        dialog?.dismiss()
    }
}
