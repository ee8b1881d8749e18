/*
 * Feeds a setup result and a referrer string through AppInstallStartListener into an AppInstall
 * built on the Robolectric application. PlayReferrer is set as that AppInstall's referrerClient,
 * so the listener and AppInstall read the same client. The answer is handled on another thread, so
 * answer polls the client's counters before it returns. Each test then reads the posted flag from
 * the cross_install preferences and counts endConnection calls, for a cross-promo referrer, a
 * store referrer and an unavailable service.
 */
package com.obrinex.appinstall

import android.content.Context
import android.os.Bundle
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Play referrer answer reaches AppInstall, which logs and marks a cross install once. */
@RunWith(RobolectricTestRunner::class)
class AppInstallStartListenerTest {

    /** The Play Store's referrer service, answering with [referrer]. */
    private class PlayReferrer(private val referrer: String) : InstallReferrerClient() {
        /**
         * Counts getInstallReferrer calls. The counters are volatile because the IO thread bumps
         * them while the test thread polls them in answer.
         */
        @Volatile var read = 0
        @Volatile var ended = 0
        override fun isReady() = true
        override fun startConnection(listener: InstallReferrerStateListener) {}
        /**
         * Each endConnection adds one, so a test can check that the connection is closed exactly
         * once.
         */
        override fun endConnection() { ended++ }
        override fun getInstallReferrer(): ReferrerDetails {
            read++
            return ReferrerDetails(Bundle().apply { putString("install_referrer", referrer) })
        }
    }

    /**
     * code defaults to OK. The unavailable-service test passes SERVICE_UNAVAILABLE with an empty
     * referrer.
     */
    private fun answer(referrer: String, code: Int = InstallReferrerClient.InstallReferrerResponse.OK): Pair<AppInstall, PlayReferrer> {
        val install = AppInstall(RuntimeEnvironment.getApplication())
        val client = PlayReferrer(referrer)
        install.referrerClient = client
        AppInstallStartListener(client, install).onInstallReferrerSetupFinished(code)
        // The answer is read on an IO thread.
        val end = System.currentTimeMillis() + 5000
        // Waits at most 5 s for the first sign of work, either a read or an end. On
        // SERVICE_UNAVAILABLE only the end can happen.
        while (client.read + client.ended == 0 && System.currentTimeMillis() < end) Thread.sleep(20)
        // The extra 300 ms lets the steps after the read, such as writing the flag and ending the
        // connection, finish before the asserts run.
        Thread.sleep(300)
        return install to client
    }

    /**
     * Reads false when the flag was never written.
     */
    private fun posted() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("cross_install", Context.MODE_PRIVATE)
        .getBoolean("key_install_referrer_posted", false)

    @Test
    fun crossReferrerIsLoggedAndMarkedPosted() {
        // This referrer arrives percent-encoded, and the test expects it to be recognised as a
        // cross install by its utm_source_platform.
        val (_, client) = answer(
            "utm_source%3Dflashalerts%26utm_medium%3Dapp%26utm_term%3Dt%26utm_content%3Dc" +
                "%26utm_campaign%3Dx%26utm_source_platform%3DCross_Promo"
        )
        assertTrue(posted())
        // The connection ends once the event is logged.
        assertEquals(1, client.ended)
    }

    @Test
    fun storeReferrerIsNeitherLoggedNorPosted() {
        val (_, client) = answer(
            "utm_source=google-play&utm_medium=organic&utm_term=t&utm_content=c" +
                "&utm_campaign=x&utm_source_platform=google"
        )
        assertFalse(posted())
        assertEquals(1, client.ended)
    }

    @Test
    fun unavailableServiceEndsTheConnection() {
        val (_, client) = answer("", InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE)
        assertFalse(posted())
        assertEquals(1, client.ended)
    }
}
