/*
 * Asks the user to confirm a redirect to the flash alert feature. The description is built by
 * inserting the feature's name into a format string. That name is then found again in the result
 * and coloured white in a medium sans-serif face. The continue text and the tick icon are handled
 * by listeners from app.dialog, each given this dialog and index 0.
 */
package com.obrinex.flashlight.flash_alert.dialog

import android.app.AlertDialog
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import app.dialog.AlertClickListener
import app.dialog.MultiClickListener
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.obrinex.flashlight.R
import com.obrinex.flashlight.base.BaseActivity
import com.obrinex.flashlight.databinding.DialogOpenFlashBinding

/**
 * autoDismiss is the "don't ask again" tick (AlertClickListener flips it); continuing stores it as
 * DONT_ASK_AGAIN_FLASH_ALERT before onContinue runs (MultiClickListener).
 */
class DialogOpenBelriTec(context: BaseActivity<*>) : AlertDialog(context) {
    var onContinue: (() -> Unit)? = null
    var autoDismiss = false
    /**
     * Public and lateinit, so it can only be read after onCreate has run. The shared listeners can
     * reach the views through it.
     */
    lateinit var binding: DialogOpenFlashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike the permission dialogs, this one can be cancelled with Back or an outside tap,
        // and that path does not run onContinue.
        setCancelable(true)
        val inflater = LayoutInflater.from(context)
        binding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_open_flash, null, false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(binding.root)
        val fullText =
            context.getString(R.string.you_will_be_redirected_to_flash_alert_would_you_like_to_continue, context.getString(R.string.flash_alert_2))
        val highlightText = context.getString(R.string.flash_alert_2)
        val span = SpannableString(fullText)
        // indexOf finds the first occurrence of the name. For example, if the name is 11
        // characters long and starts at index 20, both spans cover indices 20 up to 31, with the
        // end excluded.
        val start = fullText.indexOf(highlightText)
        val end = start + highlightText.length
        span.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)),
            start,
            end,
            android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span.setSpan(
            TypefaceSpan("sans-serif-medium"),
            start,
            end,
            android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.descriptionText.text = span
        // The same dialog and index 0 go to both listeners. The tick and continue behaviour is
        // described in the class comment.
        binding.getStartedText.setOnClickListener(MultiClickListener(this, 0))
        binding.tickIcon.setOnClickListener(AlertClickListener(this, 0))

    }
}
