package com.obrinex.flashlight.ear_money.paywall.screen.paywall03

import com.obrinex.flashlight.paywall.BasePaywallActivity

/** The "Terms of Use" link of paywalls 03, 04 and 05: opens the terms page. */
class TermsClickListener(private val activity: BasePaywallActivity<*>) : () -> Unit {
    override fun invoke() = activity.openTermsOfUse()
}
