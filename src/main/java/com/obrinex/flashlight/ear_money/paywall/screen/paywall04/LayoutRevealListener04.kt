package com.obrinex.flashlight.ear_money.paywall.screen.paywall04

import android.view.View
import com.obrinex.flashlight.databinding.ActivityPaywall04Binding

/**
 * Paywall 04 opened from onboarding: reveals the product list, both price descriptions and
 * continue (1 s after the start).
 */
class LayoutRevealListener04(private val binding: ActivityPaywall04Binding) : () -> Unit {
    override fun invoke() {
        binding.layoutProduct.visibility = View.VISIBLE
        binding.tvPriceDescription.visibility = View.VISIBLE
        binding.tvPriceDescription2.visibility = View.VISIBLE
        binding.layoutContinue.visibility = View.VISIBLE
    }
}
