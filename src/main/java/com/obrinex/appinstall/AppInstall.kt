package com.obrinex.appinstall

import android.content.Context
import android.os.Bundle
import com.android.installreferrer.api.InstallReferrerClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AppInstall(val context: Context) {

    /**
     * All five UTM keys are matched as substrings anywhere in the URL, and some
     * utm_source_platform value must contain "cross" in any letter case.
     */
    fun isCrossReferrer(referrerUrl: String): Boolean {
        // Check if the referrer URL contains all necessary UTM parameters
        val containsAllUtmParameters = referrerUrl.contains("utm_source") &&
                referrerUrl.contains("utm_term") &&
                referrerUrl.contains("utm_content") &&
                referrerUrl.contains("utm_campaign") &&
                referrerUrl.contains("utm_source_platform")

        // Check whether any value of 'utm_source_platform' contains "cross"
        var isUtmSourcePlatformContainsCross = false
        if (containsAllUtmParameters) {
            for (param in referrerUrl.split("&")) {
                // Only the text between the first and second '=' is read as the value, so a=b=c
                // yields b.
                val keyValue = param.split("=")
                if (keyValue.size > 1 && keyValue[0] == "utm_source_platform") {
                    if (keyValue[1].lowercase().contains("cross")) {
                        isUtmSourcePlatformContainsCross = true
                    }
                }
            }
        }
        return containsAllUtmParameters && isUtmSourcePlatformContainsCross
    }

    // Function to log the parameters of an install referrer to Firebase Analytics
    internal fun logInstallReferrer(referrerUrl: String) {
        try {
            // Split the referrer URL into individual parameters
            val params = referrerUrl.split("&")
            if (params.isEmpty()) {
                return
            }
            // Create a Bundle to store the parameters
            val bundle = Bundle()
            // Parse each parameter and add it to the Bundle
            for (param in params) {
                // Only the text between the first and second '=' is kept as the value, and pairs
                // without '=' are skipped.
                val keyValue = param.split("=")
                if (keyValue.size > 1) {
                    // A duplicate key keeps its last value, because putString overwrites.
                    bundle.putString(keyValue[0], keyValue[1])
                }
            }
            // Log the "Install_From_Cross" event with the parameters to Firebase Analytics
            analytics.value.logEvent("Install_From_Cross", bundle)
        } catch (e: Throwable) {
            // Handle and log any errors that occur during the parameter conversion
            FirebaseCrashlytics.getInstance().recordException(Throwable("Error convert referrer params: $e"))
        }
    }

    /**
     * The analytics instance is created on the first logged event, not at construction.
     */
    private val analytics = lazy { FirebaseAnalytics.getInstance(context) }

    internal var referrerClient: InstallReferrerClient? = null

    /**
     * Preferences are opened on first access from the referrer listener.
     */
    internal val prefs = lazy {
        context.getSharedPreferences("cross_install", Context.MODE_PRIVATE)
    }

}
