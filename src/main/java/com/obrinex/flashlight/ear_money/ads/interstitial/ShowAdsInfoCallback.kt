/*
 * Opens Paywall01Activity, tagged as coming from the Eco interstitial, when remove-all-ads is
 * tapped.
 */
package com.obrinex.flashlight.ear_money.ads.interstitial

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.flashlight.ear_money.paywall.screen.paywall01.Paywall01Activity

class ShowAdsInfoCallback(private val activity: Activity) : EcoInfoAdsCallback() {
    override fun onRemoveAllAdsClicked() {
        super.onRemoveAllAdsClicked()
        Log.e("MAX", "onRemoveAllAdsClicked: ")
        // No start is attempted while the activity is finishing or destroyed.
        if (!activity.isFinishing && !activity.isDestroyed) {
            val intent = Intent(activity, Paywall01Activity::class.java)
            intent.putExtra("FROM_SCREEN", "EcoCross_Interstitial")
            activity.startActivity(intent)
        }
    }
}
