/*
 * Shows a non-cancelable confirmation dialog after a purchase that is built entirely at
 * construction time, so its binding is ready before show(). Tapping the get-started text reports
 * to the optional listener, which decides what happens next.
 */
package com.obrinex.flashlight.paywall.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.obrinex.flashlight.R
import com.obrinex.flashlight.databinding.DialogBuyIapSuccessBinding

class DialogBuySuccess(mContext: Context) : Dialog(mContext) {
    var listener: Listener? = null
    var binding: DialogBuyIapSuccessBinding

    /**
     * The title feature must be requested before setContentView, which is why it comes first in
     * init.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_buy_iap_success, null, false)
        setContentView(binding.root)
        window?.let {
            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            it.setBackgroundDrawableResource(android.R.color.transparent)
            // The window spans the full width and wraps its height, with a transparent background
            // and a custom enter and exit animation style.
            it.attributes.windowAnimations = R.style.DialogAnimation
        }
        // The tap only notifies the listener and does not dismiss the dialog; with no listener
        // set, nothing happens.
        binding.getStartedText.setOnClickListener {
            listener?.onConfirm()
        }
        setCancelable(false)
    }

    /**
     * As a fun interface, it can be assigned from a Kotlin lambda.
     */
    fun interface Listener {
        fun onConfirm()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
