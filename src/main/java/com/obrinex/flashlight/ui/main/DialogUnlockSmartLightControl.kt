/*
 * Shows a cancelable dialog offering to unlock smart light control and logs an analytics event
 * when it is shown and when either button is pressed. The caller sets onCtaCallback before the
 * user taps unlock. The unlock button runs the callback and then dismisses the dialog. The later
 * button only dismisses it.
 */
package com.obrinex.flashlight.ui.main

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import com.obrinex.flashlight.databinding.DialogUnlockSmartLightControlBinding
import com.obrinex.flashlight.extension.setSafeOnClickListener
import com.obrinex.flashlight.firebase.analytic.Tracking

class DialogUnlockSmartLightControl(context: MainActivity?) : AlertDialog(context) {

    /**
     * The binding is inflated on first access in onCreate, using the dialog's own context.
     */
    private val binding by lazy {
        DialogUnlockSmartLightControlBinding.inflate(LayoutInflater.from(context))
    }

    var onCtaCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        // Clears the default dialog window background so that only the inflated layout is visible.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(binding.root)

        binding.unlock.setSafeOnClickListener {
            Tracking.logEvent("Dialog_SmartControl_CTA_Clicked")
            onCtaCallback?.invoke()
            dismiss()
        }
        binding.later.setSafeOnClickListener {
            Tracking.logEvent("Dialog_SmartControl_Cancel")
            dismiss()

        }
    }

    /**
     * The show event is logged after super.show() returns.
     */
    override fun show() {
        super.show()
        Tracking.logEvent("Dialog_SmartControl_Show")
    }

}
