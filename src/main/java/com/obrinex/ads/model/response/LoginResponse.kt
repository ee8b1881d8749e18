package com.obrinex.ads.model.response

import com.google.gson.annotations.SerializedName

/**
 * Answer of the login call: the bearer token that every ad request sends.
 */
class LoginResponse {
    @SerializedName("accessToken")
    var accessToken: String = ""

    override fun toString(): String = "LoginResponse(accessToken=$accessToken)"
}
