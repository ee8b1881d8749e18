package com.obrinex.flashlight.ultil

import com.orhanobut.hawk.Hawk

/**
 * Flags read from Hawk, where a missing key falls back to the default shown.
 */
object AppStates {
    val isNewVersion: Boolean get() = Hawk.get("NEW_VERSION", false)
    val isChristmas: Boolean get() = Hawk.get("remote_christmas", false)
    val isCrossBelriTecEnabled: Boolean get() = Hawk.get("remote_ux_cross_flash_alert", true)
    fun setBillingConnected(connected: Boolean) { Hawk.put("BILLING_CONNECTED", connected) }
    fun setBillingState(connected: Boolean) = setBillingConnected(connected)
    /** The billing state setBillingConnected keeps. */
    fun isEnabled(): Boolean = Hawk.get("BILLING_CONNECTED", false)
    /** Paid through the main billing (PAID) or a com.iap paywall (IS_PURCHASE). */
    fun isPremium(): Boolean = HawkUtil.isPaid() || Hawk.get("IS_PURCHASE", false)
}
