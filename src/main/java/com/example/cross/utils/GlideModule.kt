/*
 * Replaces Glide's network loader for GlideUrl with an OkHttp client, so image downloads go
 * through OkHttp. The client is given a TLS socket factory built on the platform's default X509
 * trust manager; if any step of that setup throws, the exception is swallowed and the builder
 * keeps OkHttp's own defaults.
 */
package com.example.cross.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

class GlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val builder = OkHttpClient.Builder()
        try {
            val trustManagerFactory: TrustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // Passing a null KeyStore makes the factory use the platform's default trust store.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
            // first throws NoSuchElementException if no X509TrustManager is present, which the
            // catch below absorbs.
            val x509TrustManager = trustManagers.first { it is X509TrustManager } as X509TrustManager
            val sSLContext: SSLContext = SSLContext.getInstance("TLS")
            sSLContext.init(null, arrayOf<TrustManager>(x509TrustManager), SecureRandom())
            val sSLSocketFactory: SSLSocketFactory = sSLContext.getSocketFactory()
            builder.sslSocketFactory(sSLSocketFactory, x509TrustManager)
        } catch (e2: java.lang.Exception) {
            // fall back to the client built without the custom socket factory
        }

        // Built after the try, so a client exists whether or not the custom socket factory was
        // set.
        val client = builder.build()
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }
}
