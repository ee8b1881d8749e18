/*
 * Runs the splash startup flow: it copies remote-config values into Hawk storage and the billing
 * product lists, loads an app-open ad with a fallback, shows it when ready, and then leaves for
 * the next screen. fetchDataFirebaseRemoteConfig runs on a background coroutine and sets ready at
 * its end. The animation listener sets pendingResume, so jobScreen is launched either by the
 * animation end, if ready is already true, or by the fetch, if the animation has already ended.
 * loadAppOpenAds stores the loaded ad in appOpenAd or ecoAppOpenAd, or sets flag when both loads
 * fail. checkShowAppOpenAds reads these to show an ad, keep waiting or call moveMain, which
 * adLoaded limits to a single navigation.
 */
package com.obrinex.flashlight.ui.splash

import android.content.Intent
import android.util.Log

import com.obrinex.ads.EcoFullScreenCallback
import com.obrinex.ads.appopen.EcoAppOpenAd
import com.obrinex.ads.appopen.EcoAppOpenAdListener
import com.obrinex.flashlight.ui.iap.IapItem
import com.obrinex.flashlight.ui.iap.UpdateIapEvent
import com.obrinex.flashlight.ui.calnoria.CalnoRiaActivity
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ui.main.openPaywall
import com.obrinex.flashlight.ultil.AppStates
import com.obrinex.flashlight.ultil.Constant
import com.obrinex.flashlight.ultil.HawkUtil
import com.obrinex.flashlight.ultil.billing.InAppBilling
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.hawk.Hawk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * When skipLoadIap is true, the IapItem and ItemSplash lists already in Hawk are kept and only
 * product ids are rebuilt from them; when it is false, both lists are re-parsed from remote config
 * first. The body runs on Dispatchers.Default, so the view change near the end goes through
 * runOnUiThread.
 */
fun SplashActivity.fetchDataFirebaseRemoteConfig(skipLoadIap: Boolean) {
    tracking("Remote_Load_Success")
    CoroutineScope(Dispatchers.Default).launch {
        var timeBetweenAds = firebaseRemoteConfig.getLong("TIME_BETWEEN_ADS")
        // Enforces a 20-second floor in milliseconds: a remote 5000 becomes 20000, while 45000 is
        // kept.
        if (timeBetweenAds < 20 * 1000L) {
            timeBetweenAds = 20 * 1000L
        }

        val countTurnOffShowIap = firebaseRemoteConfig.getLong(Constant.COUNT_TURN_OFF_SHOW_IAP_KEY)

        val isShowInterInPayWall =
            firebaseRemoteConfig.getBoolean("is_show_inter_after_paywall_onboarding")

        Hawk.put("TextCTAMonthly", firebaseRemoteConfig.getString("TextCTAMonthly"))
        // If parsing TextCTAWeekly throws, the trace is printed and the previously stored
        // TextCTAWeekly stays in Hawk.
        try {
            val list2 = Gson().fromJson(
                firebaseRemoteConfig.getString("TextCTAWeekly"),
                Array<String>::class.java
            )
            Hawk.put("TextCTAWeekly", list2)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Hawk.put("TextCTALifetime", firebaseRemoteConfig.getString("TextCTALifetime"))
        Hawk.put(
            "TextColorPriceNoneSelected",
            firebaseRemoteConfig.getString("TextColorPriceNoneSelected")
        )
        Hawk.put(
            "TextColorPriceSelected",
            firebaseRemoteConfig.getString("TextColorPriceSelected")
        )
        Hawk.put("ButtonColor", firebaseRemoteConfig.getString("ButtonColor"))
        Hawk.put("ShowOnbroadingSession1", firebaseRemoteConfig.getBoolean("ShowOnbroadingSession1"))
        Hawk.put("ShowPaywallSession2", firebaseRemoteConfig.getBoolean("ShowPaywallSession2"))
        Hawk.put("CountShowCollapse", firebaseRemoteConfig.getLong("CountShowCollapse"))
        Hawk.put("PaywallScript", firebaseRemoteConfig.getLong("PaywallScript"))
        Hawk.put("ShowOnboarding", firebaseRemoteConfig.getBoolean("ShowOnboarding"))
        Hawk.put("ShowPaywallAfterOnBoarding", firebaseRemoteConfig.getBoolean("ShowPaywallAfterOnBoarding"))
        Hawk.put(
            "Show_suggest_gesture_main",
            firebaseRemoteConfig.getBoolean("Show_suggest_gesture_main")
        )
        Hawk.put(
            "remote_christmas",
            firebaseRemoteConfig.getBoolean("remote_christmas")
        )
        Hawk.put(
            "remote_button_power_onboarding",
            firebaseRemoteConfig.getBoolean("remote_button_power_onboarding")
        )

        // If script_rate parsing throws, LIST_SCRIPT_RATE keeps its previous value.
        try {
            val list2 = Gson().fromJson<ArrayList<ScriptRateRemote>>(
                firebaseRemoteConfig.getString("script_rate"),
                object : TypeToken<ArrayList<ScriptRateRemote>>() {}.type
            )
            Hawk.put("LIST_SCRIPT_RATE", list2)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The clamped value is stored, not the raw remote one.
        Hawk.put("TIME_BETWEEN_ADS", timeBetweenAds)

        Hawk.put(
            Constant.ALLOW_SHOW_BANNER_SUB_SCREEN_KEY,
            firebaseRemoteConfig.getBoolean("allow_show_banner_sub_screen")
        )
        Hawk.put(
            Constant.IS_NEW_LAYOUT_SELECT_FLASH_KEY,
            firebaseRemoteConfig.getBoolean("is_new_layout_select_mode_flash")
        )
        Hawk.put(
            Constant.ALLOW_RATE_KEY,
            firebaseRemoteConfig.getBoolean(Constant.ALLOW_RATE_KEY)
        )

        Hawk.put(
            "allow_tool_tip",
            firebaseRemoteConfig.getBoolean("allow_tool_tip")
        )

        Hawk.put(
            "remote_ux_cross_flash_alert",
            firebaseRemoteConfig.getBoolean("remote_ux_cross_flash_alert")
        )

        Hawk.put(
            Constant.ALLOW_SHOW_INTER_PAYWALL_KEY,
            firebaseRemoteConfig.getBoolean(Constant.ALLOW_SHOW_INTER_PAYWALL_KEY)
        )

        val isRecommendedEnabled =
            firebaseRemoteConfig.getLong(Constant.RECOMMENDED_KEY)
        Hawk.put(Constant.RECOMMENDED_KEY, isRecommendedEnabled)

        // Converted from Long, so this key is read back as an Int, unlike the other long values.
        Hawk.put("COUNT_TURN_OFF_SHOW_IAP", countTurnOffShowIap.toInt())
        Hawk.put("AutoOnWhenSwitch", firebaseRemoteConfig.getBoolean("AutoOnWhenSwitch"))

        // The IapItem and ItemSplash parts each have their own try, so a failure in one does not
        // stop the other; an exception here skips updateProductIds for this list.
        try {
            val gson = Gson()
            if (!skipLoadIap) {
                val list = gson.fromJson<ArrayList<IapItem>>(
                    firebaseRemoteConfig.getString("IapItem"),
                    object : TypeToken<ArrayList<IapItem>>() {}.type
                )
                Hawk.put("IapItem", list)
            }

            val listIapInApp = ArrayList<String>()
            val listIapSub = ArrayList<String>()

            // The list is read back from Hawk, so with skipLoadIap the list stored by an earlier
            // fetch is used. Sub items map weekly, monthly and yearly to ProductIdWeek,
            // ProductIdMonth and ProductIdYear. Inapp items map lifetime_special and lifetime to
            // ProductIdSale and ProductIdLifetime. Any other time still adds the id to the list;
            // any other type is ignored.
            HawkUtil.getIapItems().forEach { it ->
                it?.let { item ->
                    if (item.typeIap == "sub") {
                        when (item.time) {
                            "weekly" -> Hawk.put(
                                "ProductIdWeek",
                                item.productId
                            )

                            "monthly" -> Hawk.put(
                                "ProductIdMonth",
                                item.productId
                            )

                            "yearly" -> Hawk.put(
                                "ProductIdYear",
                                item.productId
                            )
                        }
                        listIapSub.add(item.productId)
                    } else if (item.typeIap == "inapp") {
                        when (item.time) {
                            "lifetime_special" -> Hawk.put(
                                "ProductIdSale",
                                item.productId
                            )

                            "lifetime" -> Hawk.put(
                                "ProductIdLifetime",
                                item.productId
                            )
                        }
                        listIapInApp.add(item.productId)
                    }
                }
            }

            // Example: one weekly sub and one lifetime inapp give listIapSub holding the weekly id
            // and listIapInApp holding the lifetime id.
            InAppBilling.updateProductIds(listIapInApp, listIapSub)
        } catch (e: Exception) {
        }

        try {
            val gson = Gson()
            if (!skipLoadIap) {
                val list = gson.fromJson<ArrayList<IapItem>>(
                    firebaseRemoteConfig.getString("ItemSplash"),
                    object : TypeToken<ArrayList<IapItem>>() {}.type
                )
                Hawk.put("ItemSplash", list)
            }

            val listIapInApp = ArrayList<String>()
            val listIapSub = ArrayList<String>()

            // Splash items only feed the billing id lists and set no ProductId keys.
            HawkUtil.getSplashItems().forEach { it ->
                it?.let { item ->
                    if (item.typeIap == "sub") {
                        listIapSub.add(item.productId)
                    } else if (item.typeIap == "inapp") {
                        listIapInApp.add(item.productId)
                    }
                }
            }

            // This is a second call, this time with the splash ids; how it combines with the first
            // call is up to InAppBilling.
            InAppBilling.updateProductIds(listIapInApp, listIapSub)
        } catch (_: Exception) {
        }

        runOnUiThread {
            if (!HawkUtil.getBooleanRemote("remote_button_power_onboarding")) {
                mBinding.onboarding.titleText.text = "Start Free 3-Day Trial"
            }
        }

        // If the animation has already ended, the animator listener saw ready as false, so the job
        // screen is launched here instead.
        if (pendingResume) {
            jobScreen.launch(this@fetchDataFirebaseRemoteConfig)
        }

        if (scope.closed) {
            iapViewModel.iapEvents.postValue(UpdateIapEvent())
        }
        // Set last, so the animator listener launches jobScreen only after every value above is
        // stored.
        ready = true
    }
}

/**
 * Loads an AdMob app-open ad whose unit depends on openCount, and on failure loads an EcoAppOpenAd
 * instead. Every load outcome sets paywallShown to true, so later calls return at once.
 */
fun SplashActivity.loadAppOpenAds() {
    Log.d("KAI", "loadAppOpenAds: ")
    if (paywallShown) return
    paywallShown = false
    if (!AppStates.isChristmas)
        hideAdsLoading()
    initDialog(this@loadAppOpenAds)
    val request = AdRequest.Builder().build()
    var adsId = ""
    // openCount 1 uses the FIRST unit and 2 the SECOND; any other count, such as 0 or 3, uses the
    // default unit.
    when (openCount) {
        1 -> {
            adsId = "APP_OPEN_AD_UNIT_ID_FIRST"
        }

        2 -> {
            adsId = "APP_OPEN_AD_UNIT_ID_SECOND"
        }

        else -> {
            adsId = "APP_OPEN_AD_UNIT_ID"
        }
    }
    val loadCallback = object :
        com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback() {
        // When the AdMob load fails, this falls back to an EcoAppOpenAd, which checkShowAppOpenAds
        // shows through ecoAppOpenAd.
        override fun onAdFailedToLoad(p0: com.google.android.gms.ads.LoadAdError) {
            super.onAdFailedToLoad(p0)

            Log.d("KAI", "loadAppOpenCrossAds: ")
            val appOpenAd = EcoAppOpenAd.Builder(this@loadAppOpenAds).apply {
                adId = "59"
                listener = object : EcoAppOpenAdListener() {
                    override fun onAdLoaded(ecoAppOpenAd: EcoAppOpenAd) {
                        // Set before the isActive check, so the load counts even if the activity
                        // is no longer active.
                        paywallShown = true
                        Log.d("KAI", "loadAppOpenCrossAds:onAdLoaded: ")
                        if (!isActive(this@loadAppOpenAds)) return
                        // flag false tells checkShowAppOpenAds that an ad is available rather than
                        // failed.
                        flag = false
                        this@loadAppOpenAds.ecoAppOpenAd = ecoAppOpenAd
                        ecoAppOpenAd.fullScreenCallback = object : EcoFullScreenCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()
                                if (isActive(this@loadAppOpenAds)) {
                                    // BEFORE_TIME records when the ad was closed.
                                    Hawk.put("BEFORE_TIME", System.currentTimeMillis())
                                    dialogOverAds?.dismiss()
                                    showOnboarding()
                                    adShown = false
                                    moveMain(this@loadAppOpenAds)
                                }
                            }

                            override fun onAdFailedToShowFullScreenContent(error: String) {
                                super.onAdFailedToShowFullScreenContent(error)
                                if (isActive(this@loadAppOpenAds)) {
                                    dialogOverAds?.dismiss()
                                    showOnboarding()
                                    adShown = false
                                    moveMain(this@loadAppOpenAds)
                                }
                            }

                            override fun onAdClicked() {
                                super.onAdClicked()
                            }

                            override fun onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent()
                                adShown = true
                            }

                            override fun onRemoveAllAds() {
                                super.onRemoveAllAds()
                                // A remove-ads action on the fallback ad opens the paywall and
                                // does not navigate.
                                openPaywall()
                            }
                        }

                    }

                    override fun onAdFailToLoad(error: String) {
                        Log.d("KAI", "onAdFailToLoad: ")
                        paywallShown = true
                        // Both loads failed, so flag true makes checkShowAppOpenAds skip ads and
                        // go to the next screen.
                        flag = true
                    }
                }
                buttonHexColor = "#2597F5"
                appNameHexColor = "#FFFFFF"
                skipTextHexColor = "#92CBFA"
            }.build()

            // Assigned before loadAd, so checkShowAppOpenAds can poll ecoAppOpenAd.isLoaded while
            // the load is still running.
            this@loadAppOpenAds.ecoAppOpenAd = appOpenAd
            appOpenAd.loadAd(this@loadAppOpenAds)
        }

        override fun onAdLoaded(p0: com.google.android.gms.ads.appopen.AppOpenAd) {
            super.onAdLoaded(p0)
            paywallShown = true
            if (!isActive(this@loadAppOpenAds)) return
            flag = false

            val fullScreenContentCallback: com.google.android.gms.ads.FullScreenContentCallback =
                object : com.google.android.gms.ads.FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        if (isActive(this@loadAppOpenAds)) {
                            Hawk.put("BEFORE_TIME", System.currentTimeMillis())
                            dialogOverAds?.dismiss()
                            showOnboarding()
                            adShown = false
                            moveMain(this@loadAppOpenAds)
                        }
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        if (isActive(this@loadAppOpenAds)) {
                            // An error with code 1 returns without dismissing the dialog or
                            // navigating.
                            if (adError.code == 1) return
                            dialogOverAds?.dismiss()
                            showOnboarding()
                            adShown = false
                            moveMain(this@loadAppOpenAds)
                        }
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        adShown = true
                    }
                }
            // The callback is attached before the ad is stored, so any show started from
            // checkShowAppOpenAds already has it.
            p0.setFullScreenContentCallback(fullScreenContentCallback)
            appOpenAd = p0
        }
    }
    com.google.android.gms.ads.appopen.AppOpenAd.load(
        this,
        adsId,
        request,
        loadCallback
    )
}


/**
 * Navigates only once: the first call sets adLoaded, and later calls from other ad callbacks
 * return at once.
 */
fun moveMain(context: SplashActivity) {
    Log.d("KAI", "moveMain: ")
    if (context.adLoaded) return
    context.adLoaded = true

    // TYPE_TWO opens CalnoRiaActivity and every other source opens MainActivity. Only TYPE_ONE and
    // TYPE_TWO carry from_screen.
    val intent = if (context.openSource == Constant.TYPE_TWO) {
        // Both TYPE_ONE and TYPE_TWO put the same SPLASH_SCREEN value in from_screen.
        Intent(context, CalnoRiaActivity::class.java)
    } else {
        Intent(context, MainActivity::class.java)
    }
    if (context.openSource == Constant.TYPE_ONE) {
        intent.putExtra("from_screen", Constant.SPLASH_SCREEN)
    } else if (context.openSource == Constant.TYPE_TWO) {
        intent.putExtra("from_screen", Constant.SPLASH_SCREEN)
    }
    // showOnboarding and cancelJob run before the switch, and finish then removes the splash from
    // the back stack.
    context.showOnboarding()
    context.cancelJob()
    context.startActivity(intent)
    context.finish()
}

/**
 * Checks in order: buyers go straight on; if jobScreen has reached maxCount with no ad shown, it
 * stops waiting; if both loads failed, it goes on; if no ad is ready yet, it returns without
 * acting.
 */
fun SplashActivity.checkShowAppOpenAds() {
    Log.d("KAI", "checkShowAppOpenAds: ")
    if (isPurchase()) {
        moveMain(this)
        return
    }

    // Example: with maxCount 5 and launchCount 5, an unshown ad means leaving now; if adShown is
    // true, the checks continue.
    if (jobScreen.launchCount >= jobScreen.maxCount) {
        if (!adShown) {
            moveMain(this)
            return
        }
    }

    if (flag) {
        cancelJob()
        dialogOverAds?.dismiss()
        showOnboarding()
        moveMain(this)
        return
    }
    if (appOpenAd == null) {
        // Returns when there is neither an AdMob ad nor a loaded EcoAppOpenAd.
        if (!if (ecoAppOpenAd != null) ecoAppOpenAd!!.isLoaded else false) {
            return
        }
    }
    // The job is stopped and adShown is set before showing, so the maxCount branch above no longer
    // sends the user away while an ad is on screen.
    jobScreen.job?.cancel()
    adShown = true
    if (!isFinishing && !isDestroyed) {
        try {
            // Any exception from showing the dialog is ignored, and the ad is still shown.
            dialogOverAds?.show()
        } catch (_: Exception) {
        }
    }
    // The AdMob ad comes first; the EcoAppOpenAd is shown with show2 only when no AdMob ad was
    // loaded.
    if (appOpenAd != null)
        appOpenAd?.show(this@checkShowAppOpenAds)
    else {
        if (ecoAppOpenAd != null && ecoAppOpenAd!!.isLoaded) {
            ecoAppOpenAd!!.show2(this@checkShowAppOpenAds)
        }
    }
}

/**
 * isSuccessful is read at call time. A finished, successful task gets a completion listener, which
 * fetches with fresh IAP lists. A failed or still-running task fetches at once with skipLoadIap
 * true, reusing the stored IAP lists.
 */
fun SplashActivity.handleRemoteConfigTask(task12: Task<Boolean>) {
    task12.addOnFailureListener {}
    if (task12.isSuccessful) {
        task12.addOnCompleteListener { fetchDataFirebaseRemoteConfig(false) }
    } else {
        fetchDataFirebaseRemoteConfig(true)
    }
}
