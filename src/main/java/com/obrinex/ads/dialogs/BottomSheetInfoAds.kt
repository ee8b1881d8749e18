package com.obrinex.ads.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.listeners.AdsDialogClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.R
import com.obrinex.ads.databinding.BottomSheetInfoAdsBinding
import com.obrinex.ads.extensions.openUrl

/**
 * "About this ad" sheet of the full-screen ads and the collapsible banner: "why this ad" opens the
 * ads policy page, "remove all ads" reports to callback and closes the sheet.
 */
class BottomSheetInfoAds : BottomSheetDialogFragment() {

    var callback: EcoInfoAdsCallback? = null
    var infoCallback by this::callback
    var listener by this::callback

    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = BottomSheetInfoAdsBinding.inflate(inflater, container, false)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvAboutAds.setOnClickListener {
            callback?.onAboutAdsClicked()
            requireContext().openUrl(POLICY_URL)
        }
        binding.tvRemoveAds.setOnClickListener(AdsDialogClickListener(this, 0))
        return binding.root
    }

    companion object {
        /** "Remove all ads": reports the callback and closes the sheet. */
        fun onSheetClicked(sheet: BottomSheetInfoAds) {
            sheet.callback?.onRemoveAllAdsClicked()
            sheet.dismiss()
        }

        const val POLICY_URL = "https://policy.adsvendor.example/inhouse-ads"
    }
}
