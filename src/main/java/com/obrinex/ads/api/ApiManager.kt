/*
 * Lazily builds the ad API's Retrofit service and caches it together with the base URL it was
 * built for. Each read of apiInterface compares EcoAds.baseUrl with that URL and builds a new
 * service when it changed; all services share one OkHttp client. The nested interface lists the
 * endpoints, each a suspend call whose authorization header and query values come from the caller.
 */
package com.obrinex.ads.api

import com.google.gson.JsonObject
import com.obrinex.ads.EcoAds
import com.obrinex.ads.model.response.App
import com.obrinex.ads.model.response.AppAds
import com.obrinex.ads.model.response.FloatAdResponse
import com.obrinex.ads.model.response.GetListNorreTixResponse
import com.obrinex.ads.model.response.LoginResponse
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

/**
 * The ad API client: one OkHttp client and one Retrofit service, built for EcoAds.baseUrl (and
 * rebuilt when that setting changes).
 */
object ApiManager {

    /**
     * Built on first use and shared by every service, so a URL change keeps the same connection
     * pool and the 15-second connect and read timeouts.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
    }

    private var service: ApiInterface? = null
    private var serviceUrl: String? = null

    val apiInterface: ApiInterface
        /**
         * Synchronized so two threads reading at once don't both build a service, and the service
         * and its URL are replaced together.
         */
        @Synchronized get() {
            val url = EcoAds.baseUrl
            val current = service
            if (current != null && url == serviceUrl) return current
            // Retrofit rejects a base URL whose path doesn't end in '/'. The endpoint paths carry
            // no leading '/', so they resolve under that path: a base ending in /x/ gives
            // /x/api/v1/ads/app.
            val created = Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface::class.java)
            service = created
            serviceUrl = url
            return created
        }

    // The ad formats' other names for the same client.
    fun getApiService(adId: String? = null): ApiInterface = apiInterface
    fun getApi(): ApiInterface = apiInterface
    fun daInter(): ApiInterface = apiInterface

    /**
     * Because the calls return Response, an HTTP error status comes back as a value to check with
     * isSuccessful instead of an exception; a network failure still throws from the suspend call.
     */
    interface ApiInterface {
        @POST("api/v1/auth/login")
        suspend fun login(@Body params: JsonObject): Response<LoginResponse>

        /** App-open, reward and banner ads: an HTML ad page. */
        @GET("api/v1/ads/app")
        suspend fun getAppAds(
            @Header("Authorization") token: String,
            @Query("adId") adId: String
        ): Response<AppAds>

        @GET("api/v1/ads/interstitial")
        suspend fun getInterstitialAds(
            @Header("Authorization") token: String,
            @Query("adUnitId") adUnitId: String
        ): Response<AppAds>

        /** The "more apps" page, themed with the given colours. */
        @GET("api/v1/ads/list-app")
        suspend fun getListAppAds(
            @Header("Authorization") token: String,
            @Query("adId") adId: String,
            @Query("titleColor") titleColor: String,
            @Query("accentColor") accentColor: String,
            @Query("subtitleColor") subtitleColor: String,
            @Query("descriptionColor") descriptionColor: String,
            @Query("mutedColor") mutedColor: String,
            @Query("pageSize") pageSize: Int
        ): Response<AppAds>

        @GET("api/v1/ads/list-app-lite")
        suspend fun getListNorreTix(
            @Header("Authorization") token: String,
            @Query("adId") adId: String,
            @Query("titles") titles: String,
            @Query("tags") tags: String,
            @Query("limit") limit: Int
        ): Response<GetListNorreTixResponse>

        @GET("api/v1/ads/float")
        suspend fun getFloatAd(
            @Header("Authorization") token: String,
            @Query("adId") adId: String,
            @Query("adsType") adsType: String
        ): Response<FloatAdResponse>

        /** The offline (house) ad. */
        @GET("api/v1/ads/offline")
        suspend fun getAd(
            @Header("Authorization") token: String,
            @Query("adId") adId: String
        ): Response<App>
    }
}
