/*
 * Shows the lifetime item in a dialog: the clicks are wired first, then a main-thread coroutine
 * waits for the item's price and fills the price line once it arrives.
 */
package com.obrinex.flashlight.ear_money.paywall.dialog.dialog01

import android.content.Context
import android.os.Bundle
import android.view.View
import com.obrinex.flashlight.R
import com.obrinex.flashlight.base.BasePaywallDialog
import com.obrinex.flashlight.databinding.DialogPaywall01Binding
import com.obrinex.flashlight.ear_money.paywall.IapProductId
import com.iap.extension.callBuyFromPaywall
import com.obrinex.flashlight.paywall.BasePaywallActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Discount dialog: the one-time lifetime item (p05) at its store price; "get discount" buys it,
 * the close button dismisses.
 */
class PaywallDialog01(private val host: Context) : BasePaywallDialog<DialogPaywall01Binding>(host) {

    override val layoutId: Int = R.layout.dialog_paywall_01

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.imgClose.setOnClickListener { dismiss() }
        binding.tvDescription.setOnClickListener { openUrl("https://policy.example/terms-conditions/flashlight") }
        // The buy is started only when the host Context is a BasePaywallActivity; with any other
        // host the click does nothing.
        binding.tvGetDiscount.setOnClickListener {
            (host as? BasePaywallActivity<*>)?.let { iapEco.callBuyFromPaywall(it, IapProductId.p05) }
        }
        CoroutineScope(Dispatchers.Main).launch {
            val price = getDetailPrice(IapProductId.p05)
            // The progress bar goes away even when the price is null; the price line then keeps
            // the text from the layout.
            binding.progressBar.visibility = View.GONE
            price?.let {
                // Only currencyCode fills the placeholder.
                binding.tvPriceDescription.text =
                    context.getString(R.string.one_time_purchased_with_s, it.currencyCode)
            }
        }
    }
}
