package com.obrinex.ads.model.response

import com.google.gson.annotations.SerializedName

/**
 * Answer of the login call: the bearer token that every ad request sends (JSON "accessToken").
 * Some callers read it as accessToken or adId; those names point at token.
 */
class LoginResponse {
    @SerializedName("accessToken")
    var token: String = ""

    val accessToken: String get() = token
    val adId: String get() = token

    override fun toString(): String = "LoginResponse(token=$token)"
}
