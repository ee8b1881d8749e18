/*
 * Gson model of one price package, with the product id, type and time each kept as a plain string.
 */
package com.obrinex.flashlight.ear_money.paywall.response

import com.google.gson.annotations.SerializedName

data class PricePackage(
    @SerializedName(value = "productId")
    val productId: String,

    @SerializedName(value = "type")
    val type: String,

    @SerializedName(value = "time")
    val time: String,
)
