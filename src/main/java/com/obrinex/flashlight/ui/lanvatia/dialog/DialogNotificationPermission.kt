/*
 * Shows a non-cancelable prompt whose layout is inflated and wired synchronously in onCreate. Its
 * dismiss override reports onDismissListener, except for the one dismiss that follows setting
 * ignoreDismiss, which clears the flag instead.
 */
package com.obrinex.flashlight.ui.lanvatia.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.dialog.AlertClickListener
import app.dialog.MultiClickListener
import com.obrinex.flashlight.databinding.DialogNotificationPermissionBinding

class DialogNotificationPermission(context: Context) : AlertDialog(context) {
    lateinit var binding: DialogNotificationPermissionBinding

    var onConfirmListener: (() -> Unit)? = null
    var onDismissListener: (() -> Unit)? = null
    var ignoreDismiss = false

    override fun dismiss() {
        // For example, with ignoreDismiss true, the first dismiss clears the flag silently and a
        // second dismiss invokes the listener.
        if (!ignoreDismiss) {
            onDismissListener?.invoke()
        } else
            ignoreDismiss = false
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no onBackPressed override, back presses and outside taps leave the dialog open, and
        // only a dismiss call closes it.
        setCancelable(false)
        binding = DialogNotificationPermissionBinding.inflate(LayoutInflater.from(context))
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(binding.root)

        // Cancel dismisses (which reports onDismissListener); allow runs onConfirmListener and
        // dismisses without reporting a cancel.
        binding.cancelButton.setOnClickListener(MultiClickListener(this, 2))

        binding.allowButton.setOnClickListener(AlertClickListener(this, 1))
    }

    companion object {
        const val DEFAULT_RESULT_CODE = 0
    }
}
