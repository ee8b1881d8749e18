/*
 * Prompts for phone permission in a dialog that only its buttons can close. Allow runs onAllow and
 * Cancel runs onDeny, and each then dismisses the dialog. No window size is set here, so the
 * window keeps its default size around the transparent background.
 */
package com.obrinex.flashlight.flash_alert.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.obrinex.flashlight.R
import com.obrinex.flashlight.databinding.DialogPhonePermissionBinding

class DialogPhonePermission(context: Context) : AlertDialog(context) {

    private lateinit var binding: DialogPhonePermissionBinding
    var onAllow: (() -> Unit)? = null
    var onDeny: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back and outside taps are ignored, so exactly one of onAllow or onDeny runs before the
        // dialog closes.
        setCancelable(false)
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_phone_permission, null, false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(binding.root)
        binding.cancelButton.setOnClickListener {
            onDeny?.invoke()
            dismiss()
        }

        binding.allowButton.setOnClickListener {
            onAllow?.invoke()
            dismiss()
        }

        binding.phoneLayout.setOnClickListener {

        }

    }
}
