package com.obrinex.flashlight.ear_money.paywall.dialog.dialog03

import android.content.Context
import com.obrinex.flashlight.R
import com.obrinex.flashlight.base.BasePaywallDialog
import com.obrinex.flashlight.databinding.DialogPaywall03Binding

/**
 * Paywall dialog 03. Its layout binds no views, so it shows the layout alone and closes with
 * back or a tap outside.
 */
class PaywallDialog03(context: Context) : BasePaywallDialog<DialogPaywall03Binding>(context) {

    override val layoutId: Int = R.layout.dialog_paywall_03
}
