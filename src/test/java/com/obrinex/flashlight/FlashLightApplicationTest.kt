/*
 * Checks what starting FlashLightApplication leaves behind under Robolectric: Hawk storage, the
 * Koin graph, the low-importance notification channel, Firebase and the ad settings. The second
 * test shows that a new start in the same JVM can open Koin again.
 */
package com.obrinex.flashlight

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obrinex.ads.EcoAds
import com.obrinex.flashlight.analystic.AnalyticsManager
import com.obrinex.flashlight.service.ServiceHelper
import com.obrinex.flashlight.shortcut.WidgetFlash
import com.obrinex.flashlight.ultil.FlashLightUtils
import com.obrinex.flashlight.ultil.ads.GoogleMobileAdsConsentManager
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The process starts through the manifest's FlashLightApplication. */
@RunWith(RobolectricTestRunner::class)
class FlashLightApplicationTest {

    @Test
    fun startSetsUpStorageKoinChannelFirebaseAndAds() {
        // The cast succeeds only if Robolectric created the application class that the manifest
        // names.
        val app = RuntimeEnvironment.getApplication() as FlashLightApplication

        assertTrue(Hawk.isBuilt())
        val koin = GlobalContext.get()
        assertNotNull(koin.get<FlashLightUtils>())
        assertNotNull(koin.get<AnalyticsManager>())
        // Two lookups return the same object, which shows the consent manager is registered as a
        // single instance.
        assertSame(koin.get<GoogleMobileAdsConsentManager>(), koin.get<GoogleMobileAdsConsentManager>())
        // Koin's ComponentName is the widget provider, built on this application.
        assertEquals(ComponentName(app, WidgetFlash::class.java), koin.get<ComponentName>())

        val channel = (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .getNotificationChannel(ServiceHelper.NOTIFICATION_CHANNEL_ID)
        // If the app had not created the channel, getNotificationChannel would give null and the
        // test would fail before this assert.
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.importance)

        // Firebase runs on the app's own options: Remote Config answers from no server (with the
        // defaults an earlier Splash in this JVM may have set).
        assertNotNull(FirebaseApp.getInstance())
        // Any source other than remote passes, so either defaults or static values satisfy it.
        assertNotEquals(FirebaseRemoteConfig.VALUE_SOURCE_REMOTE,
            FirebaseRemoteConfig.getInstance().getValue("All_Paywall_Script").source)

        // At start the ad id is the string 10, automatic loading is off and no sale offer is
        // available.
        assertEquals("10", EcoAds.adId)
        assertFalse(EcoAds.autoLoad)
        assertNotNull(app.appOpenManager)
        assertFalse(app.isSaleOfferAvailable)
    }

    @Test
    fun aSecondStartInTheSameProcessFindsKoinFree() {
        // Each test starts the app again in this JVM; onTerminate stopped the previous Koin.
        assertNotNull(GlobalContext.get().get<FlashLightUtils>())
    }
}
