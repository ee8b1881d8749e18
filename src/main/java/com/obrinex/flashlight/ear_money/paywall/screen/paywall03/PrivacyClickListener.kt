package com.obrinex.flashlight.ear_money.paywall.screen.paywall03

import com.obrinex.flashlight.paywall.BasePaywallActivity

/** The "Privacy Policy" link of paywalls 03, 04 and 05: opens the privacy policy page. */
class PrivacyClickListener(private val activity: BasePaywallActivity<*>) : () -> Unit {
    override fun invoke() = activity.openPrivacyPolicy()
}
