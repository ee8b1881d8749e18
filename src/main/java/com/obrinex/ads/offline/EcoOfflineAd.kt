/*
 * Loads one offline ad for listener. loadAds checks the ad id and the loadStarted gate, then on an
 * IO coroutine either goes through login when no token is stored or calls fetchAd. fetchAd takes
 * the ad from the API and caches it when isRetry is set, or reads the cache otherwise. Every
 * fetchAd outcome reopens the gate, and a 200 response goes to ApplyResponseCoroutine on the main
 * thread.
 */
package com.obrinex.ads.offline

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.obrinex.ads.EcoAds
import com.obrinex.ads.api.ApiManager
import com.obrinex.ads.utils.login
import app.ads.login.offlineLogin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EcoOfflineAd() {

    /**
     * Equality, hash and toString use context only; listener plays no part in them.
     */
    class Builder(val context: Context) {

        var listener: EcoAdOfflineListener? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (context != other.context) return false

            return true
        }

        override fun hashCode(): Int {
            var result = context.hashCode()
            return result
        }

        override fun toString(): String {
            return "Builder(context=$context)"
        }

    }

    var context: Context? = null
    var listener: EcoAdOfflineListener? = null
    // Cleared while a load is running so that further calls are ignored
    internal var loadStarted = true


    /**
     * Does nothing while context is null; the image is fetched into Glide's cache only, and the
     * returned future is not awaited.
     */
    fun loadImage(link: String?) {
        context?.let {
            Glide.with(it)
                .downloadOnly()
                .load(link)
                .submit()
        }
    }

    fun loadAds(isRetry: Boolean) {
        // Checked before the gate, so this path leaves loadStarted untouched, and the error is
        // posted on the main thread.
        if (EcoAds.adId.isEmpty()) {
            CoroutineScope(Dispatchers.Main).launch {
                notifyError("adId is empty")
            }
            return
        }
        if (!loadStarted) return
        loadStarted = false
        val suspendBlock: suspend () -> Unit = {
            val token = EcoAds.getToken()
            if (token.isNullOrEmpty()) {
                login { offlineLogin(it, isRetry) }
            }else {
                fetchAd(token, true, isRetry)
            }
        }
        // An AppCompatActivity's lifecycleScope cancels the load when the activity is destroyed;
        // any other context gets a new IO scope tied to nothing.
        when (val activity = context) {
            null -> return
            is AppCompatActivity -> {
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    suspendBlock()
                }
            }
            else -> {
                CoroutineScope(Dispatchers.IO).launch {
                    suspendBlock()
                }
            }
        }
    }

    internal suspend fun fetchAd(token: String, canLogin: Boolean, isRetry: Boolean) {
        try {
            // With a network (isRetry) the ad comes from the API and is kept in the cache file;
            // without one it is read back from that file.
            val response = if (isRetry) {
                ApiManager.apiInterface.getAd("Bearer $token", EcoAds.adId)
                    .also { fetched -> fetched.body()?.let { EcoOfflineUtil.save(it) } }
            } else {
                EcoOfflineUtil.read()
            }
            // Offline with no cache file, read gives 404, and the else branch reports "Error code:
            // 404, No ads cache".
            when(response.code()) {
                200 -> {
                    loadStarted = true
                    withContext(Dispatchers.Main) {
                        ApplyResponseCoroutine(response, this@EcoOfflineAd).run()
                    }
                }
                401 -> {
                    loadStarted = true
                    // The login path is passed isRetry = true here, whatever the caller's value
                    // was.
                    if (canLogin) {
                        login { offlineLogin(it, true) }
                    }else{
                        notifyError("Login failure")
                    }
                }
                else -> {
                    loadStarted = true
                    notifyError("Error code: ${response.code()}, ${response.errorBody()?.string() ?: ""}")
                }
            }
        }catch (throwable: Throwable) {
            loadStarted = true
            notifyError(throwable.message ?: "")
            Log.i("NOVA", "loadAds: $throwable")
        }
    }

    /**
     * Switches to Main so onError always runs on the main thread, whichever dispatcher called.
     */
    suspend fun notifyError(message: String) {
        withContext(Dispatchers.Main) {
            listener?.onError(message)
        }
    }

}
