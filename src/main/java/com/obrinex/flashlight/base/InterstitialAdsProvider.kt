/*
 * Supplies an InterstitialAdsManager on demand by resolving it from the Koin scope of the given
 * component.
 */
package com.obrinex.flashlight.base

import android.content.ComponentCallbacks
import com.obrinex.flashlight.ear_money.ads.interstitial.InterstitialAdsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

/**
 * Lấy InterstitialAdsManager từ Koin scope của component.
 */
class InterstitialAdsProvider(private val callbacks: ComponentCallbacks) : () -> InterstitialAdsManager {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): InterstitialAdsManager {
        // The scope is looked up on every invoke, so the manager comes from whatever that
        // component's scope holds at call time.
        val scope = callbacks.getKoinScope()
        return scope.get<InterstitialAdsManager>()

    }
}
