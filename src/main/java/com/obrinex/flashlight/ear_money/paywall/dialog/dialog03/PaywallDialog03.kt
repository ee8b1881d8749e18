package com.obrinex.flashlight.ear_money.paywall.dialog.dialog03

import com.obrinex.flashlight.base.BasePaywallDialog
import com.obrinex.flashlight.databinding.DialogPaywall03Binding

/**
 * Being final with a protected constructor, this dialog can be created only from inside its own
 * class. It passes null to the base dialog.
 */
class PaywallDialog03 protected constructor() : BasePaywallDialog<DialogPaywall03Binding>(null) {

    override fun getLayoutId(): Int {
        TODO("Not yet implemented")
    }
}
