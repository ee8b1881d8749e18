package com.obrinex.flashlight.ui.lanvatia.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.obrinex.flashlight.databinding.DialogNotificationPermissionBinding

class DialogNotificationPermission(context: Context) : AlertDialog(context) {
    lateinit var binding: DialogNotificationPermissionBinding

    var onConfirmListener: (() -> Unit)? = null
    var onDismissListener: (() -> Unit)? = null
    var ignoreDismiss = false

    /**
     * A set ignoreDismiss skips onDismissListener for one dismiss only, then resets.
     */
    override fun dismiss() {
        if (!ignoreDismiss) {
            onDismissListener?.invoke()
        } else
            ignoreDismiss = false
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside touches no longer close the dialog; only dismiss() does.
        setCancelable(false)
        binding = DialogNotificationPermissionBinding.inflate(LayoutInflater.from(context))
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(binding.root)

        // Neither button closes the dialog itself; the listeners must call dismiss().
        binding.cancelButton.setOnClickListener {
            onDismissListener?.invoke() // Call dismiss callback
        }

        binding.allowButton.setOnClickListener {
            onConfirmListener?.invoke() // Call confirm callback
        }
    }

    companion object {
        const val DEFAULT_RESULT_CODE = 0
    }
}
