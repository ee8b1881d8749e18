package com.obrinex.appinstall

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppInstallStartListener(
    private val client: InstallReferrerClient,
    private val install: AppInstall
) : InstallReferrerStateListener {

    /**
     * Only OK reads the referrer, then ends the connection; the other two listed codes end it at
     * once, and any other code is ignored.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                // Successfully connected to the Google Play Store service
                CoroutineScope(Dispatchers.IO).launch {
                    // This reads install.referrerClient, not client, and does nothing when it is
                    // null.
                    install.referrerClient?.let { referrerClient ->
                        try {
                            if (referrerClient.isReady) {
                                val response = referrerClient.installReferrer
                                if (response == null) {
                                    return@launch
                                }
                                // Extract the referrer URL
                                val referrerUrl = response.installReferrer?.let {
                                    // Decoding comes before parsing, so encoded separators split
                                    // pairs, e.g. utm_source%3Dx becomes utm_source=x.
                                    URLDecoder.decode(
                                        it,
                                        "UTF-8"
                                    )
                                }
                                if (referrerUrl != null && referrerUrl.isNotEmpty()) {
                                    // Check if it's a cross referrer
                                    if (install.isCrossReferrer(referrerUrl)) {
                                        // Mark the referrer as posted
                                        install.prefs.value.edit()
                                            .putBoolean("key_install_referrer_posted", true).apply()

                                        // Log the referrer
                                        install.logInstallReferrer(referrerUrl)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            // Only the error's text is recorded, wrapped in a new Throwable.
                            FirebaseCrashlytics.getInstance().recordException(Throwable("Error get referrer url: $e"))
                        } finally {
                            client.endConnection()
                        }
                    }
                }
            }

            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                // API not available on the current Play Store app.
                client.endConnection()
            }

            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                // Connection to the Play Store service is not possible.
                client.endConnection()
            }
        }
    }


    override fun onInstallReferrerServiceDisconnected() {

    }

}
