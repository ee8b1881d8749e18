/*
 * Sends list-of-apps ad settings (colors, ad id, page size) with a bearer token through ApiManager
 * and reports the outcome on the main thread. loadAds is a suspend function: a 200 response with a
 * body goes first to listener.onAdLoaded and then to the onAdLoaded lambda. A 401 on the first
 * attempt runs login and retries once. Other status codes, and anything thrown, reach
 * listener.onError as text. Builder keeps its own copy of the option values, and argbToRgba turns
 * hex colors into CSS rgba() text.
 */
package com.obrinex.ads.listapp

import android.content.Context
import com.obrinex.ads.EcoFullScreenCallback
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.api.ApiManager
import com.obrinex.ads.model.response.AppAds
import com.obrinex.ads.utils.login
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EcoListAppAds {


    var context: Context? = null
    var listener: EcoListAppAdsListener? = null
    var onAdLoaded: ((AppAds) -> Unit)? = null

    var adId = ""
    var titleColor = "#FFFFFF"
    var subtitleColor = "#FFFFFF"
    var descriptionColor = "#2A3C5D"
    var accentColor = "#0085FF"
    var mutedColor = "#64738D"
    var pageSize = 10

    var primaryColor = "#0085FF"
    var textColor = "#FFFFFF"
    var overlayColor = "#B3FFFFFF"

    var dividerColor = "#33FFFFFF"
    var backgroundColor = "#FFFFFF"

    var fullScreenCallback: EcoFullScreenCallback? = null
    var infoCallback: EcoInfoAdsCallback? = null

    /**
     * The request runs on the caller's dispatcher, while each callback is switched to
     * Dispatchers.Main. isFirst allows at most one token refresh per call chain.
     */
    suspend fun loadAds(context: Context, token: String, isFirst: Boolean) {
        try {
            val apiService = ApiManager.apiInterface
            // The arguments are positional: title, accent, subtitle, description and muted color,
            // then pageSize. Reordering them changes which value the server gets for each slot.
            val result = apiService.getListAppAds(
                "Bearer $token",
                adId,
                titleColor,
                accentColor,
                subtitleColor,
                descriptionColor,
                mutedColor,
                pageSize
            )
            when (result.code()) {
                200 -> {
                    val data = result.body()
                    // delivered is null only when the body is null.
                    val delivered = if (data != null) {
                        withContext(Dispatchers.Main) {
                            listener?.onAdLoaded(this@EcoListAppAds)
                            onAdLoaded?.invoke(data)
                            true
                        }
                    } else {
                        null
                    }
                    // Reached when there is no body
                    if (delivered == null) {
                        withContext(Dispatchers.Main) {
                            listener?.onError("ApiService Error")
                        }
                    }
                }

                401 -> {
                    if (isFirst) {
                        // The retry passes false, so a second 401 ends in onError instead of
                        // another login. A null new token is sent as an empty string.
                        login { newToken -> loadAds(context, newToken?.token.orEmpty(), false) }
                    } else {
                        withContext(Dispatchers.Main) {
                            listener?.onError("ApiService Unauthorized")
                        }
                    }
                }

                else -> {
                    withContext(Dispatchers.Main) {
                        listener?.onError("Error code: ${result.code()}, ${result.errorBody()?.string() ?: ""}")
                    }
                }
            }
        } catch (t: Throwable) {
            withContext(Dispatchers.Main) {
                listener?.onError("Error: ${t.message}")
            }
        }
    }

    /**
     * Only context is a constructor property, so the data class's equals, hashCode and copy take
     * only context into account, not the var options below.
     */
    data class Builder(val context: Context) {

        var adId: String = ""

        var primaryColor: String = "#0085FF"
        var textColor: String = "#FFFFFF"
        var overlayColor: String = "#B3FFFFFF"
        var dividerColor: String = "#33FFFFFF"

        var backgroundColor: String = "#FFFFFF"
        var accentColor: String = "#0085FF"
        var titleColor: String = "#FFFFFF"
        var subtitleColor: String = "#2A3C5D"
        var descriptionColor: String = "#64738D"
        var pageSize: Int = 10

        var fullScreenCallback: EcoFullScreenCallback? = null
        var infoCallback: EcoInfoAdsCallback? = null
    }

    /**
     * Example: "#B3FFFFFF" gives a = 179/255, so the result is "rgba(255, 255, 255, 0.702)".
     * "#0085FF" gives "rgba(0, 133, 255, 1.0)". A non-hex digit throws NumberFormatException, and
     * any other length throws IllegalArgumentException.
     */
    fun argbToRgba(hexArgb: String): String {
        return when {
            // Nếu là ARGB (9 ký tự: #AARRGGBB)
            hexArgb.length == 9 -> {
                val a = hexArgb.substring(1, 3).toInt(16) / 255.0
                val r = hexArgb.substring(3, 5).toInt(16)
                val g = hexArgb.substring(5, 7).toInt(16)
                val b = hexArgb.substring(7, 9).toInt(16)

                // Locale.US keeps a dot as the decimal separator on every device locale, so the
                // rgba() text keeps the same form.
                val alphaFormatted = String.format(Locale.US, "%.3f", a)

                "rgba($r, $g, $b, $alphaFormatted)"
            }

            // Nếu là RGB (7 ký tự: #RRGGBB)
            hexArgb.length == 7 -> {
                val r = hexArgb.substring(1, 3).toInt(16)
                val g = hexArgb.substring(3, 5).toInt(16)
                val b = hexArgb.substring(5, 7).toInt(16)

                "rgba($r, $g, $b, 1.0)"
            }

            else -> throw IllegalArgumentException("argbToRgba: Invalid color format")
        }
    }
}
