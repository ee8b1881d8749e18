/*
 * Shows the yearly subscription in a dialog: clicks are wired, then a main-thread coroutine waits
 * for p03's price and writes it together with the period name.
 */
package com.obrinex.flashlight.ear_money.paywall.dialog.dialog02

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import com.obrinex.flashlight.R
import com.obrinex.flashlight.base.BasePaywallDialog
import com.obrinex.flashlight.databinding.DialogPaywall02Binding
import com.obrinex.flashlight.ear_money.paywall.IapHelper
import com.obrinex.flashlight.ear_money.paywall.IapProductId
import com.iap.extension.callBuy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Premium dialog: the yearly subscription (p03) with its price per period; "get premium" buys
 * it, the close button dismisses.
 */
class PaywallDialog02(private val host: Context) : BasePaywallDialog<DialogPaywall02Binding>(host) {

    override val layoutId: Int = R.layout.dialog_paywall_02

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.imgClose.setOnClickListener { dismiss() }
        binding.tvDescription.setOnClickListener { openUrl("https://policy.example/terms-conditions/flashlight") }
        // Any Activity can start the buy; a host Context that is not one leaves the click without
        // effect.
        binding.tvGetPremium.setOnClickListener {
            (host as? Activity)?.let { iapEco.callBuy(it, IapProductId.p03) }
        }
        CoroutineScope(Dispatchers.Main).launch {
            val price = getDetailPrice(IapProductId.p03)
            // Hidden whether or not a price came back; a null price leaves the layout's text in
            // place.
            binding.progressBar.visibility = View.GONE
            price?.let {
                // periodName reads the title's last letter, e.g. P1Y gives the year string,
                // lowercased here; other endings give null.
                binding.tvPriceDescription.text = context.getString(
                    R.string.s_s, it.currencyCode, IapHelper.periodName(context, it)?.lowercase()
                )
            }
        }
    }
}
