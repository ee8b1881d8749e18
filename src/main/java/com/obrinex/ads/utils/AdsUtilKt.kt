/*
 * Helpers that test whether a WebView can be built and that log in to the ads API. Login stores
 * the returned access token in shared preferences and then passes the response to the callback;
 * any failure passes null instead.
 */
@file:JvmName("AdsUtilKt")

package com.obrinex.ads.utils

import android.content.Context
import android.webkit.WebView
import com.obrinex.ads.EcoAds
import com.obrinex.ads.api.ApiManager
import com.obrinex.ads.model.response.LoginResponse
import com.obrinex.ads.security.SHA
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

internal fun Context.isWebViewAvailable(): Boolean {
    return try {
        // Any Throwable from construction is treated as unavailable.
        WebView(this)
        true
    } catch (e: Throwable) {
        false
    }
}

internal suspend fun login(callback: suspend (LoginResponse?) -> Unit) {
    try {
        // The package com.ecoads sends a fixed identifier; every other app sends a SHA.sha256Mixed
        // value built from its signing-certificate SHA-1 and package name.
        val deviceId = if (EcoAds.packageName == "com.ecoads") {
            "com.obrinex.cross.testing"
        } else {
            SHA.sha256Mixed(
                SHA.getSigningCertSha1(EcoAds.packageManager, EcoAds.packageName),
                EcoAds.packageName
            )
        }

        val params = JsonObject().apply {
            add("googleAppTokenSha", JsonPrimitive(deviceId))
            if (EcoAds.isDebug) add("debug", JsonPrimitive(true))
        }

        val response = ApiManager.apiInterface.login(params)
        // Only status 200 passes the body on; a 200 with a null body still calls back with null
        // and stores no token.
        if (response.code() == 200) {
            val loginResponse = response.body()
            if (loginResponse != null) {
                EcoAds.sharedPreferences?.edit()?.putString("access_token", loginResponse.accessToken)?.apply()
            }
            callback(loginResponse)
        } else {
            callback(null)
        }
    } catch (e: Throwable) {
        callback(null)
    }
}
