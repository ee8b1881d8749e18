/*
 * Gson model of one paywall: its screen name and its price packages, with a `toString` that puts
 * the screen on a new line.
 */
package com.obrinex.flashlight.ear_money.paywall.response

import com.google.gson.annotations.SerializedName

data class Paywall(
    @SerializedName(value = "screen")
    val screen: String,

    @SerializedName(value = "pricePks")
    val pricePks: List<PricePackage>,
) {
    override fun toString(): String = "Paywall(screen='\n$screen',\n pricePks=$pricePks)"
}
