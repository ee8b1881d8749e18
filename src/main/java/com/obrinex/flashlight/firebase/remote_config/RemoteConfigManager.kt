/*
 * Reads paywall settings from Firebase Remote Config and falls back on fixed values when a key is
 * missing or cannot be parsed. One JSON object maps a position to a paywall type, which picks the
 * activity to build. A JSON price list is parsed with Gson and checked before use, and another
 * JSON object maps sale keys to flags. Every getter reads the remote value afresh on each call.
 */
package com.obrinex.flashlight.firebase.remote_config

import android.annotation.SuppressLint
import android.util.Log
import com.obrinex.flashlight.paywall.BasePaywallActivity
import com.obrinex.flashlight.ear_money.paywall.response.PaywallsResponse
import com.obrinex.flashlight.ear_money.paywall.response.PricePackage
import com.obrinex.flashlight.ear_money.paywall.screen.paywall01.Paywall01Activity
import com.obrinex.flashlight.ear_money.paywall.screen.paywall02.Paywall02Activity
import com.obrinex.flashlight.ear_money.paywall.screen.paywall03.Paywall03Activity
import com.obrinex.flashlight.ear_money.paywall.screen.paywall04.PaywallActivity04
import com.obrinex.flashlight.ear_money.paywall.screen.paywall05.PaywallActivity05
import com.obrinex.flashlight.ultil.Constant
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import org.json.JSONObject

object RemoteConfigManager {
    @SuppressLint("StaticFieldLeak")
    val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    var enabled = false
        // Cài đặt giá trị mặc định cho Remote Config
        val defaultConfigs: Map<String, Any> = mapOf(
            "ShowOnboarding" to true,
            "is_show_inter_after_paywall_onboarding" to true,
            "CountShowCollapse" to 2,
            "AutoOnWhenSwitch" to false,
            "allow_tool_tip" to true
        )

    /**
     * If All_Paywall_Script is not valid JSON or has no int under the key, type 1 is used. A type
     * of 3 gives Paywall03Activity, and any value outside 2 to 5 gives Paywall01Activity.
     */
    fun getPaywallActivity(paywallScriptPosition: String): BasePaywallActivity<*> {
        val paywallScriptType = try {
            val json = remoteConfig.getString("All_Paywall_Script")
            JSONObject(json).getInt(paywallScriptPosition)
        } catch (e: Exception) {
            1
        }
        return when (paywallScriptType) {
            2 -> Paywall02Activity()
            3 -> Paywall03Activity()
            4 -> PaywallActivity04()
            5 -> PaywallActivity05()
            else -> Paywall01Activity()
        }
    }

    /**
     * Falls back to Constant.DEFAULT_PAYWALLS_JSON when the remote list fails
     * hasValidPricePackages or parsing throws, and to an empty paywall list if the default also
     * fails to parse.
     */
    fun getPaywallsResponse(): PaywallsResponse {
        return runCatching {
            val gson = Gson()
            val jsonString = remoteConfig.getString("prices_pkg_in_paywall")
            val response = gson.fromJson(jsonString, PaywallsResponse::class.java)
            Log.e("TAN", "getPaywallsResponse: $response")
            if (hasValidPricePackages(response)) {
                response
            } else {
                Gson().fromJson(Constant.DEFAULT_PAYWALLS_JSON, PaywallsResponse::class.java)
            }
        }.getOrElse {
            runCatching {
                Gson().fromJson(Constant.DEFAULT_PAYWALLS_JSON, PaywallsResponse::class.java)
            }.getOrElse {
                PaywallsResponse(emptyList())
            }
        }
    }

    /**
     * Returns the price packages of the first paywall whose screen matches, or an empty list when
     * none matches.
     */
    fun getPricePackages(paywallScreen: String): List<PricePackage> {
        val paywallResponse = getPaywallsResponse()
        val paywall = paywallResponse.paywalls.find { it.screen == paywallScreen }
        return paywall?.pricePks ?: emptyList()
    }

    /**
     * A missing key, a non-boolean value or bad JSON yields false.
     */
    fun isSaleEnabled(saleKey: String): Boolean {
        return try {
            val json = remoteConfig.getString("remote_dialog_sale")
            JSONObject(json).getBoolean(saleKey)
        } catch (e: Exception) {
            false
        }
    }

    fun hasValidPricePackages(response: PaywallsResponse): Boolean {
        val paywallsByScreen = response.paywalls.associateBy { it.screen }

        // A screen needs more than minSize prices, so paywall2 needs at least 1, paywall3 and
        // paywall4 at least 2, and paywall5 at least 3. When screens repeat, associateBy keeps the
        // last entry.
        fun hasPrices(screen: String, minSize: Int): Boolean {
            val prices = paywallsByScreen[screen]?.pricePks
            return prices != null && prices.size > minSize
        }

        return hasPrices("paywall2", 0) &&
                hasPrices("paywall3", 1) &&
                hasPrices("paywall4", 1) &&
                hasPrices("paywall5", 2)
    }
}
