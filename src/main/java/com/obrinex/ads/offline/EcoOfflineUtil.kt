package com.obrinex.ads.offline

import com.google.gson.Gson
import com.obrinex.ads.EcoAds
import com.obrinex.ads.model.response.App
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import java.io.File

/**
 * The offline ad's cache: the last ad the API sent, kept as JSON in EcoAds.cacheDir under
 * EcoAds.cacheFileName, so the ad can be shown without a network.
 */
class EcoOfflineUtil {

    companion object {
        private fun cacheFile(): File? {
            val dir = EcoAds.cacheDir ?: return null
            return if (EcoAds.cacheFileName.isEmpty()) null else File(dir, EcoAds.cacheFileName)
        }

        fun save(app: App) {
            cacheFile()?.writeText(Gson().toJson(app))
        }

        /** The cached ad as a response: 200 with the ad, or 404 when nothing is cached. */
        fun read(): Response<App> {
            val file = cacheFile()
            if (file == null || !file.exists()) {
                return Response.error(404, "No ads cache".toResponseBody(null))
            }
            return Response.success(Gson().fromJson(file.readText(), App::class.java))
        }
    }
}
