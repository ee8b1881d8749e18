/*
 * Two Koin modules: one registers IapViewModel as a view model, and the other registers app-wide
 * singletons, each built from one dependency that Koin resolves with get(). The ComponentName
 * singleton pairs the resolved Context with the WidgetFlash class, so anything that injects a
 * ComponentName gets that widget's component.
 */
package com.obrinex.flashlight.base

import android.content.ComponentName
import com.obrinex.flashlight.analystic.AnalyticsManager
import com.obrinex.flashlight.ear_money.ads.interstitial.InterstitialAdsManager
import com.obrinex.flashlight.shortcut.WidgetFlash
import com.obrinex.flashlight.ui.splash.IapViewModel
import com.obrinex.flashlight.ultil.FlashLightUtils
import com.obrinex.flashlight.ultil.ads.GoogleMobileAdsConsentManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel { IapViewModel() }
}

val servicesModule = module {
    single {
        FlashLightUtils(get())
    }
    single {
        ComponentName(get(), WidgetFlash::class.java)
    }
    single {
        GoogleMobileAdsConsentManager(get())
    }
    single {
        AnalyticsManager(get())
    }
    // One app-wide holder of the remote-config paywalls' interstitials (InterstitialAdsProvider).
    single {
        InterstitialAdsManager(get())
    }
}
