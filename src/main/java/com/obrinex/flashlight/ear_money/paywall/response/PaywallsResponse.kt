/*
 * Gson root object that holds the list of paywalls.
 */
package com.obrinex.flashlight.ear_money.paywall.response

import com.google.gson.annotations.SerializedName

data class PaywallsResponse(
    @SerializedName(value = "paywalls")
    val paywalls: List<Paywall>,
)
