/*
 * Static helpers that classify a color as light by its luminance and check whether the shared
 * connectivity manager reports an active network on an accepted transport.
 */
package com.obrinex.ads.utils

import android.net.NetworkCapabilities
import androidx.core.graphics.ColorUtils
import com.obrinex.ads.EcoAds

internal class AdsUtil {
    companion object {

        fun isLightColor(color: Int): Boolean {
            // Luminance runs from 0 to 1; only values strictly above the midpoint count as light.
            return ColorUtils.calculateLuminance(color) > 0.5;
        }

        fun isNetworkAvailable(): Boolean {
            // A missing manager, active network or capabilities object yields false instead of
            // throwing.
            val connectivityManager = EcoAds.connectivityManager ?: return false

            val activeNetwork = connectivityManager.activeNetwork ?: return false

            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
                else -> false
            }
        }
    }
}
