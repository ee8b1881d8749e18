package com.obrinex.flashlight.ui.main

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import app.main.clicks.OpenSettingsLambda
import com.obrinex.flashlight.analystic.AnalyticsManager
import com.obrinex.flashlight.databinding.DialogIntroduceBrandBinding
import com.obrinex.flashlight.extension.setSafeOnClickListener

/**
 * Tells users who updated from an older version about the new brand name. Shown once by
 * MainActivity; the close icon runs itemCountOffer and "Got it" runs timeSaleEnd (Main hides its
 * dim overlay in both), share sends the store link and leaves the dialog open.
 */
class DialogIntroduceBrand(
    private val activity: MainActivity,
    private val analyticsManager: AnalyticsManager
) : AlertDialog(activity) {

    private val binding by lazy {
        DialogIntroduceBrandBinding.inflate(LayoutInflater.from(context))
    }

    var itemCountOffer: (() -> Unit)? = null
    var timeSaleEnd: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        // The layout draws its own card, so the default dialog frame is cleared.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(binding.root)

        binding.closeIcon.setSafeOnClickListener {
            analyticsManager.logEvent("Dialog_IntroduceBrand_Close_Clicked")
            itemCountOffer?.invoke()
            dismiss()
        }
        binding.shareLayout.setSafeOnClickListener {
            analyticsManager.logEvent("Dialog_IntroduceBrand_Share_Clicked")
            OpenSettingsLambda(activity).invoke()
        }
        binding.gotItText.setSafeOnClickListener {
            analyticsManager.logEvent("Dialog_IntroduceBrand_GotIt_Clicked")
            timeSaleEnd?.invoke()
            dismiss()
        }
    }

    override fun show() {
        super.show()
        analyticsManager.logEvent("Dialog_IntroduceBrand_Show")
    }
}
