/*
 * Holds one paywall comment: the author's name and its text.
 */
package com.obrinex.flashlight.ear_money.paywall.screen.paywall05.adapter

data class PaywallComment (
    val author: String,
    val content: String
)
