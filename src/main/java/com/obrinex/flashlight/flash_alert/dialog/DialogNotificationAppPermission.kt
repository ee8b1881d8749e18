/*
 * Shows a full-screen prompt asking for notification access that the user cannot dismiss with Back
 * or an outside tap. Each of its two buttons runs its optional callback, onCancel or onConfirm,
 * and then dismisses the dialog. The callbacks are read at click time, so a caller can set them
 * any time before the user taps.
 */
package com.obrinex.flashlight.flash_alert.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.obrinex.flashlight.R
import com.obrinex.flashlight.databinding.DialogNotificationAppPermissionBinding

class DialogNotificationAppPermission(context: Context) : AlertDialog(context) {
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    private lateinit var binding: DialogNotificationAppPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_notification_app_permission, null, false)
        // A transparent window background lets the layout's own shape show. The layout call that
        // follows stretches the window to fill the screen.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(binding.root)
        binding.cancelButton.setOnClickListener {
            // The callback runs before dismiss, so it still runs while the dialog is showing.
            onCancel?.invoke()
            dismiss()
        }
        binding.allowButton.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }

    }
}
