/*
 * Gson-mapped record describing one product: its id, purchase type and time field.
 */
package com.obrinex.flashlight.ui.iap

import com.google.gson.annotations.SerializedName

data class IapItem(
    @SerializedName(value = "productId")
    val productId: String,
    @SerializedName(value = "typeIap")
    val typeIap: String,
    @SerializedName(value = "time")
    val time: String
)
