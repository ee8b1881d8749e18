package com.obrinex.ads.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import app.ads.listeners.AdsCancelClickListener
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.databinding.DialogInfoAdsBinding
import com.obrinex.ads.extensions.openUrl

/**
 * "About this ad" dialog of the inline ads: "why this ad" opens the ads policy page, "remove all
 * ads" reports to infoAdsCallback (apps open their paywall) and closes the dialog.
 */
class DialogInfoAds(context: Context) : Dialog(context) {

    var infoAdsCallback: EcoInfoAdsCallback? = null
    var callback by this::infoAdsCallback

    private val binding = DialogInfoAdsBinding.inflate(LayoutInflater.from(context))

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.ivCloseInfo.setOnClickListener { dismiss() }
        binding.tvAboutAds.setOnClickListener {
            infoAdsCallback?.onAboutAdsClicked()
            context.openUrl(POLICY_URL)
        }
        binding.tvRemoveAds.setOnClickListener(AdsCancelClickListener(this, 0))
    }

    companion object {
        const val POLICY_URL = "https://policy.appstudio.example/inhouse-ads"
    }
}
