/*
 * Shows a non-cancelable prompt whose layout is built inside a main-dispatcher coroutine. The
 * coroutine renders an HTML string resource into content2 and gives each of the two buttons a
 * listener object built from this dialog and a numeric code. Dismissal reports onDismissListener
 * unless the one-shot ignoreDismiss flag is set, and onConfirmListener is not invoked in this
 * class.
 */
package com.obrinex.flashlight.ui.lanvatia.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import app.dialog.DialogClickListener
import com.obrinex.flashlight.R
import com.obrinex.flashlight.databinding.DialogShortcutPermissionBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class DialogHomeShortcutPermission(context: Context) : AlertDialog(context),
    KoinComponent {
    lateinit var binding: DialogShortcutPermissionBinding

    var onConfirmListener: (() -> Unit)? = null
    var onDismissListener: (() -> Unit)? = null
    /**
     * One-shot: when true, the next dismiss skips onDismissListener and clears the flag.
     */
    var ignoreDismiss = false

    override fun dismiss() {
        if (!ignoreDismiss) {
            onDismissListener?.invoke()
        } else
            ignoreDismiss = false
        super.dismiss()
    }

    /**
     * The base handler does not close a non-cancelable dialog, so the explicit dismiss is what
     * closes it on back.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // launch posts this block, so binding may still be uninitialized right after onCreate
        // returns.
        CoroutineScope(Dispatchers.Main).launch {
            setCancelable(false)
            // Inflate using data binding
            binding = DialogShortcutPermissionBinding.inflate(LayoutInflater.from(context))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(binding.root)

            // Customize text content
            binding.content2.text =
                Html.fromHtml(context.getString(R.string.content_widget), Html.FROM_HTML_MODE_LEGACY)

            // Allow runs the confirm callback and closes without reporting a cancel.
            binding.tvAllow.setOnClickListener(app.tasks7.DialogClickListener(this@DialogHomeShortcutPermission, 2))

            // Cancel closes the dialog, which reports onDismissListener.
            binding.tvCancel.setOnClickListener(DialogClickListener(this@DialogHomeShortcutPermission, 1))
        }
    }


}
