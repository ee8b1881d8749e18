package com.obrinex.ads.reward

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import ads.offline.clicks.MultiActionClickListener
import com.obrinex.ads.databinding.DialogOutRewardBinding

/**
 * Asked when the user leaves a rewarded ad before its countdown ends: "resume ad" runs
 * onResumeClick, "close ad" runs onButtonClick (closing without the reward). Both dismiss first.
 */
class DialogOutReward(context: Context, message: String) : Dialog(context) {

    var onButtonClick: (() -> Unit)? = null
    var onResumeClick: (() -> Unit)? = null

    private val binding = DialogOutRewardBinding.inflate(LayoutInflater.from(context))

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        binding.txtTitle.text = message
        binding.btnResume.setOnClickListener {
            dismiss()
            onResumeClick?.invoke()
        }
        binding.btnCloseAd.setOnClickListener(MultiActionClickListener(this, 1))
    }
}
