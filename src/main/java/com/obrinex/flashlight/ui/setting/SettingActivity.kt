/*
 * Drives the settings screen: two switches backed by stored preferences, an optional in-page list
 * ad, and rows that open feedback, permissions, policy, sharing, about and a more-apps screen. The
 * base activity's hooks divide the work: initData syncs and binds the switches, initView offsets
 * the header and, for non-purchasers, starts the list ad load, and listener wires the row clicks.
 * Both ad flows fill a Builder only to gather settings, then copy its fields by hand onto a fresh
 * ad object, and that object is the one loaded or handed on. The more-apps flow passes its object
 * to the list screen through a sticky EventBus post, or falls back to an offline interstitial when
 * that screen cannot be used.
 */
package com.obrinex.flashlight.ui.setting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.obrinex.ads.EcoAds
import com.obrinex.ads.EcoFullScreenCallback
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.interstitial.EcoInterstitialAd
import com.obrinex.ads.listapp.EcoListAppActivity
import com.obrinex.ads.listapp.EcoListAppAds
import com.obrinex.ads.listapp.ShowInterOfflineCallback
import com.obrinex.ads.listapplite.EcoListNorreTixAds
import com.obrinex.ads.listapplite.EcoListNorreTixListener
import com.obrinex.ads.model.ListNorreTixAd
import com.obrinex.ads.utils.AdsUtil
import com.obrinex.ads.utils.isWebViewAvailable
import com.obrinex.flashlight.R
import com.obrinex.flashlight.base.BaseActivity
import com.obrinex.flashlight.extension.setSafeOnClickListener
import com.obrinex.flashlight.ui.eco.AboutEcoActivity
import com.obrinex.flashlight.ui.main.openPaywall
import com.obrinex.flashlight.ui.permissionmanager.ActivityPermissionManager
import com.obrinex.flashlight.databinding.ActivitySettingBinding
import com.obrinex.flashlight.ultil.AppUtils
import com.obrinex.flashlight.ultil.HawkUtil
import settings.AutoFlashSwitchListener
import settings.SoundSwitchListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    override fun getLayoutRes(): Int = R.layout.activity_setting

    override fun observeViewModel() {
    }

    override fun initData() {
        // Switch states come from the stored values before the listeners below are attached, so
        // this initial sync does not trigger them.
        mBinding.swAuto.isChecked = HawkUtil.isAutomaticFlash()
        mBinding.swSound.isChecked = HawkUtil.isSoundOn()
        mBinding.swAuto.setOnCheckedChangeListener(AutoFlashSwitchListener(this))
        mBinding.swSound.setOnCheckedChangeListener(SoundSwitchListener(this))
    }

    override fun initView() {
        allow_show_open_ads = true
        tracking("SettingScr_Show")

        // Pushes the header down by 1.2 times the status bar height, truncated to an Int: a 24 px
        // bar gives 28.8, so 28.
        AppUtils.setMargins2(mBinding.header, (AppUtils.getStatusBarHeight(this) * 1.2).toInt(), 0)

        // Purchasers get neither the more-apps row nor a list-lite ad request.
        if (isPurchase()) {
            mBinding.layoutMoreApp.visibility = View.GONE
        } else {
            val builder = EcoListNorreTixAds.Builder(this).apply {
                label = "YOUR_LIST_APP_LITE_AD_ID"
                // Each contains check keeps these fields from being listed twice if the Builder
                // already holds them.
                if (!titles.contains("icon")) {
                    titles.add("icon")
                }
                if (!titles.contains("headline")) {
                    titles.add("headline")
                }
                if (!tags.contains("totalDownloads")) {
                    tags.add("totalDownloads")
                }
                if (!tags.contains("appSize")) {
                    tags.add("appSize")
                }
                if (!tags.contains("appRating")) {
                    tags.add("appRating")
                }
                limit = 10

                listener = object : EcoListNorreTixListener() {
                    // Left empty, so a failed load leaves listNorreTix at whatever visibility the
                    // layout gave it.
                    override fun onError(error: String) {
                    }

                    override fun onAdLoaded(ad: ListNorreTixAd) {
                        // The list becomes visible only once an ad has actually arrived.
                        mBinding.listNorreTix.visibility = View.VISIBLE
                        mBinding.listNorreTix.setListNorreTixAd(ad)
                        mBinding.listNorreTix.infoAdsCallback = object : EcoInfoAdsCallback() {
                            override fun onRemoveAllAdsClicked() {
                                super.onRemoveAllAdsClicked()
                                this@SettingActivity.openPaywall()
                            }
                        }
                    }
                }
            }
            // The Builder only collects settings; its fields are copied onto this fresh instance,
            // which is the one that loads.
            val ads = EcoListNorreTixAds()
            ads.label = builder.label
            ads.listener = builder.listener
            ads.context = builder.context
            ads.limit = builder.limit
            // Requested fields are sent as comma-separated lists
            builder.titles.forEachIndexed { index, title ->
                var value = title
                // Every item but the last gets a trailing comma, so titles [icon, headline] append
                // "icon,headline" to whatever joinedTitles already holds; an empty list appends
                // nothing.
                if (index < builder.titles.size - 1) {
                    value += ","
                }
                ads.joinedTitles = ads.joinedTitles + value
            }
            // Tags join the same way, e.g. "totalDownloads,appSize,appRating" when these three are
            // the only tags.
            builder.tags.forEachIndexed { index, tag ->
                var value = tag
                if (index < builder.tags.size - 1) {
                    value += ","
                }
                ads.joinedTags = ads.joinedTags + value
            }
            // An empty label skips loading and reports the error on the main dispatcher; this
            // listener's onError ignores it.
            if (ads.label.isEmpty()) {
                CoroutineScope(Dispatchers.Main).launch {
                    ads.listener?.onError("Ad id is empty")
                }
            } else if (ads.canLoad) {
                // canLoad is cleared before the coroutine starts, so a later check on this same
                // instance will not begin a second load.
                ads.canLoad = false
                // loadAds runs on the IO dispatcher, off the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    ads.loadAds()
                }
            }
        }
    }

    override fun listener() {
        mBinding.imgBack.setSafeOnClickListener {
            tracking("SettingScr_ButtonBack_Clicked")
            finish()
        }
        mBinding.layoutFeedBack.setSafeOnClickListener {
            tracking("SettingScr_Feedback_Clicked")
            // Tries the Telegram app first by pinning its package; any exception, including that
            // app being absent, falls through to a plain VIEW intent that any handler may take.
            try {
                val telegram = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_channel"))
                telegram.setPackage("org.telegram.messenger")
                startActivity(telegram)
            } catch (e: Exception) {
                try {
                    val webIntent = Intent(Intent.ACTION_VIEW)
                    webIntent.data = Uri.parse("https://t.me/example_channel")
                    startActivity(webIntent)
                } catch (anfe: ActivityNotFoundException) {
                    // If nothing can open the link either, the failure is only logged and the tap
                    // has no visible effect.
                    anfe.printStackTrace()
                }
            }
        }
        mBinding.layoutPermission.setSafeOnClickListener {
            tracking("SettingScr_Permission_Clicked")
            startActivity(Intent(this, ActivityPermissionManager::class.java))
        }

        mBinding.layoutPolicy.setSafeOnClickListener {
            tracking("SettingScr_Policy_Clicked")
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy-policy/app")))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, " You don't have any browser to open web page", Toast.LENGTH_LONG).show()
            }
        }

        // Unlike the other rows, no tracking event is sent for sharing.
        mBinding.layoutInvite.setSafeOnClickListener { shareApp() }

        mBinding.layoutAboutDevelop.setSafeOnClickListener {
            tracking("SettingScr_AboutUs_Clicked")
            startActivity(Intent(this, AboutEcoActivity::class.java))
        }
        mBinding.layoutMoreApp.setSafeOnClickListener {
            val builder = EcoListAppAds.Builder(this).apply {
                pageSize = 15
                adId = "YOUR_LIST_APP_AD_ID"

                primaryColor = "#0D101A"
                textColor = "#FFFFFF"

                accentColor = "#337FFF"

                dividerColor = "#33FFFFFF"
                overlayColor = "#B3FFFFFF"

                backgroundColor = "#0D101A"
                titleColor = "#FF0000"
                subtitleColor = "#FFFFFF"
                descriptionColor = "#FFFFFF"
                infoCallback = object : EcoInfoAdsCallback() {
                    override fun onRemoveAllAdsClicked() {
                        super.onRemoveAllAdsClicked()
                        this@SettingActivity.openPaywall()
                    }
                }
                fullScreenCallback = object : EcoFullScreenCallback() {
                    override fun onAdFailedToShowFullScreenContent(error: String) {
                    }

                    override fun onAdDismissedFullScreenContent() {
                    }
                }
            }
            // Same copy pattern as the list-lite ad; listener is null, so only the info and
            // full-screen callbacks report back.
            val ads = EcoListAppAds()
            ads.context = builder.context
            ads.adId = builder.adId
            ads.pageSize = builder.pageSize
            ads.listener = null
            ads.infoCallback = builder.infoCallback
            ads.fullScreenCallback = builder.fullScreenCallback
            // Primary, text, overlay and divider colors pass through as given, while the five
            // below are converted with argbToRgba first.
            ads.primaryColor = builder.primaryColor
            ads.textColor = builder.textColor
            ads.overlayColor = builder.overlayColor
            ads.dividerColor = builder.dividerColor
            ads.backgroundColor = ads.argbToRgba(builder.backgroundColor)
            ads.accentColor = ads.argbToRgba(builder.accentColor)
            ads.titleColor = ads.argbToRgba(builder.titleColor)
            ads.subtitleColor = ads.argbToRgba(builder.subtitleColor)
            ads.descriptionColor = ads.argbToRgba(builder.descriptionColor)

            // Open the app list screen when possible, otherwise fall back to an offline interstitial
            if (isWebViewAvailable() && AdsUtil.isNetworkAvailable()) {
                // Posted sticky so EcoListAppActivity can still receive the configured object when
                // it subscribes after starting; a plain post reaches only subscribers already
                // registered.
                EventBus.getDefault().postSticky(ads)
                val intent = Intent(this, EcoListAppActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                // Returning here skips the offline fallback below.
                return@setSafeOnClickListener
            }
            // Reached when the WebView or network check above fails; this path uses EcoAds' own
            // WebView check.
            if (EcoAds.isWebViewSupported()) {
                val context = ads.context
                if (context != null) {
                    val interstitialBuilder = EcoInterstitialAd.Builder(context)
                    // The interstitial takes context and adUnitId from a Builder that sets
                    // nothing, so it carries the Builder's defaults.
                    val interstitialAd = EcoInterstitialAd()
                    interstitialAd.context = interstitialBuilder.context
                    interstitialAd.adUnitId = interstitialBuilder.adUnitId
                    val infoCallback = ads.infoCallback
                    // Copied only when present, so otherwise the interstitial keeps its own
                    // infoCallback.
                    if (infoCallback != null) {
                        interstitialAd.infoCallback = infoCallback
                    }
                    val callback = ShowInterOfflineCallback(ads, interstitialAd, context)
                    val adContext = interstitialAd.context
                    if (adContext != null) {
                        // The interstitial is not shown here; showing is left to
                        // ShowInterOfflineCallback, which holds the list-app object, the
                        // interstitial and the context and is handed to EcoAds.init.
                        EcoAds.init(adContext, callback)
                    }
                }
            } else {
                // This fullScreenCallback's override is empty, so nothing visible happens on this
                // path.
                ads.fullScreenCallback?.onAdFailedToShowFullScreenContent("Not support WebView")
            }
        }
    }
}
