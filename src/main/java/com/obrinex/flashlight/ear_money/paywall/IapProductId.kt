package com.obrinex.flashlight.ear_money.paywall

/**
 * Product ids of the remote-config paywalls and their dialogs: the weekly and yearly
 * subscriptions and the lifetime item the paywall screens fall back to.
 */
object IapProductId {
    const val p02 = "week_3days_399"
    const val p03 = "year_3days_999"
    const val p05 = "lifetime_new_1999"

    val subscriptionIds = listOf("week_3days_399", "week_nooffer_399", "year_3days_999")

    val lisIdSubQuery = subscriptionIds
    val lisIdInAppQuery = listOf(p05)
}
