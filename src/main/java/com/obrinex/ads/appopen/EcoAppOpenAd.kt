/*
 * Loads an app-open ad for adId and starts EcoAppOpenAdActivity to show it. Callers build an
 * instance with Builder, call loadAd, wait for listener.onAdLoaded and then call show2. loadAd
 * clears earlier results and runs ShowAdCoroutine on the IO dispatcher. requestAppAds fetches the
 * online ad, and every failure goes through onAdOnlineFailedToLoad, which tries an offline ad when
 * EcoAds allows it. show2 prefers appAds over offlineAd and sends whichever it uses to the
 * activity as JSON.
 */
package com.obrinex.ads.appopen

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.widget.Toast
import com.obrinex.ads.EcoAds
import com.obrinex.ads.EcoFullScreenCallback
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.api.ApiManager
import com.obrinex.ads.model.response.AppAds
import com.obrinex.ads.offline.EcoOfflineListener
import com.obrinex.ads.offline.OfflineAd
import com.obrinex.ads.utils.isWebViewAvailable
import com.obrinex.ads.utils.login
import app.ads2.LoginAdCoroutine
import app.ads2.ShowAdCoroutine
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class EcoAppOpenAd() {
    var adId: String = ""
    var context: Context? = null
    var appAds: AppAds? = null
    var offlineAd: OfflineAd? = null
    var listener : EcoAppOpenAdListener? = null
    var fullScreenCallback: EcoFullScreenCallback? = null
    var infoAdsCallback: EcoInfoAdsCallback? = null
    /**
     * Set to true only when appAds or offlineAd is stored; other classes can read it but not write
     * it.
     */
    var isLoaded = false
        private set
    var buttonHexColor:String? = "#FFFFFF"
    var appNameHexColor:String? = "#000000"
    /**
     * The color strings go into the intent extras unchanged; "#80000000" is in ARGB form, so it is
     * black at about half opacity.
     */
    var skipTextHexColor:String? = "#80000000"

    /**
     * The wrapped context becomes the instance's context field, which onAdOnlineFailedToLoad later
     * needs to load an offline ad.
     */
    data class Builder(private val context: ContextWrapper){
        var appNameHexColor:String? = "#000000"
        var adId: String = ""
        var listener: EcoAppOpenAdListener? = null
        var skipTextHexColor:String? = "#80000000"
        var buttonHexColor:String? = "#FFFFFF"
        fun build(): EcoAppOpenAd {
            val appOpen = EcoAppOpenAd()
            appOpen.context = context
            appOpen.adId = adId
            appOpen.listener = listener
            appOpen.buttonHexColor = buttonHexColor
            appOpen.appNameHexColor = appNameHexColor
            appOpen.skipTextHexColor = skipTextHexColor
            // fullScreenCallback stays null here, so show2 failures reach no one until the caller
            // assigns it.
            appOpen.infoAdsCallback = null
            return appOpen
        }
    }

    /**
     * Returns at once, and results arrive only through listener; an empty adId fails on the main
     * thread without any request.
     */
    fun loadAd(context: ContextWrapper){
        // The flag and any earlier result in appAds and offlineAd are reset.
        isLoaded = false
        appAds = null
        offlineAd = null
        if (adId.isEmpty()){
            // Each call creates a new scope, so nothing cancels an earlier load that is still
            // running.
            CoroutineScope(Dispatchers.Main).launch {
                listener?.onAdFailToLoad("Ad id is empty")
            }
        }else{
            CoroutineScope(Dispatchers.IO).launch {
                ShowAdCoroutine(this@EcoAppOpenAd, context)()
            }
        }
    }

    /**
     * isLoginMode decides what a 401 does: true hands off to login, false reports "Login failure",
     * which can still end in an offline ad.
     */
    suspend fun requestAppAds(context: Context, token: String, isLoginMode: Boolean) {
        try {
            val response = ApiManager.getApiService().getAppAds("Bearer $token", adId)
            when (response.code()) {
                200 -> {
                    // a missing body, or no listener to notify, both fall through to the failure path
                    response.body()?.let {res  ->
                        appAds = res
                        isLoaded = true
                        // Switches to the main thread because this runs on IO and listeners may
                        // touch UI.
                        withContext(Dispatchers.Main) {
                            listener?.onAdLoaded(this@EcoAppOpenAd)
                        }
                    } ?: onAdOnlineFailedToLoad("Response null")
                }
                401 -> {
                    if (isLoginMode) {
                        login(LoginAdCoroutine(this@EcoAppOpenAd, context))
                    } else {
                        onAdOnlineFailedToLoad("Login failure")
                    }
                }
                else -> onAdOnlineFailedToLoad("Error code: ${response.code()}, ${response.errorBody()?.string() ?: ""}")
            }
        } catch (throwable: Throwable) {
            // Network and parsing exceptions land here too; a null message becomes an empty
            // string.
            onAdOnlineFailedToLoad(throwable.message ?: "")
        }

    }

    /**
     * With offline enabled, the listener never sees the original error, only the offline loader's
     * error; if the context field is null, no callback fires at all.
     */
    suspend fun onAdOnlineFailedToLoad(error: String) {
        withContext(Dispatchers.Main) {
            if (EcoAds.isOfflineEnabled()){
                context?.let {
                    EcoAds.loadOfflineAd(it, object : EcoOfflineListener(){
                        override fun onAdLoaded(offline: OfflineAd) {
                            isLoaded = true
                            offlineAd = offline
                            listener?.onAdLoaded(this@EcoAppOpenAd)
                        }

                        override fun onError(error: String) {
                            listener?.onAdFailToLoad(error)
                        }
                    })
                }
            }else{
                this@EcoAppOpenAd.listener?.onAdFailToLoad(error)
            }
        }
    }


    /**
     * If appAds is set and activity is already EcoAppOpenAdActivity, nothing happens.
     */
    fun show2(activity: Activity) {
        if (appAds == null){
            if (offlineAd == null) {
                fullScreenCallback?.onAdFailedToShowFullScreenContent("No ads to display")
            } else {
                // Posted as sticky so that a subscriber registering after the activity starts
                // still receives this instance.
                EventBus.getDefault().postSticky(this)
                val data = offlineAd
                val intent = Intent(activity, EcoAppOpenAdActivity::class.java)
                val gson = Gson()
                if (data!=null){
                    intent.putExtra("data_offline", gson.toJson(data))
                    intent.putExtra("HEX_BG_BUTTON_SKIP_OPEN_APP", buttonHexColor)
                    // The offline data goes under "data_offline" and the online data under
                    // "data_res", with EXTRA_IS_ONLINE saying which one is present.
                    intent.putExtra("EXTRA_IS_ONLINE", false)
                    intent.putExtra("HEX_BG_NAME_APP_SKIP_OPEN_APP", appNameHexColor )
                    intent.putExtra("HEX_BG_TV_SKIP_OPEN_APP", skipTextHexColor)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    activity.startActivity(intent)
                }else{
                    Toast.makeText(activity, "Ads loading not complete ", Toast.LENGTH_SHORT).show()
                }
            }
        }else if (activity !is EcoAppOpenAdActivity){
            // Only the online path checks for WebView; the offline path starts the activity
            // without this check.
            if (activity.isWebViewAvailable()) {
                EventBus.getDefault().postSticky(this)
                val data = appAds
                val intent = Intent(activity, EcoAppOpenAdActivity::class.java)
                val gson = Gson()
                if (data!=null){
                    intent.putExtra("data_res", gson.toJson(data))
                    intent.putExtra("HEX_BG_BUTTON_SKIP_OPEN_APP", buttonHexColor)
                    intent.putExtra("HEX_BG_NAME_APP_SKIP_OPEN_APP", appNameHexColor )
                    intent.putExtra("HEX_BG_TV_SKIP_OPEN_APP", skipTextHexColor)
                    intent.putExtra("EXTRA_IS_ONLINE", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    activity.startActivity(intent)
                }else{
                    Toast.makeText(activity, "Ads loading not complete ", Toast.LENGTH_SHORT).show()
                }
            }else{
                fullScreenCallback?.onAdFailedToShowFullScreenContent("Not support WebView")
            }
        }
    }
}
