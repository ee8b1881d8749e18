@file:JvmName("ViewExKt")

package com.obrinex.ads.extensions

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obrinex.ads.R
import com.obrinex.ads.offline.OfflineAd

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() = hide()

fun View.visible() = show()

/** Loads an image URL into the view; null or empty leaves it as it is. */
fun ImageView.setImage(url: String?) {
    if (url.isNullOrEmpty()) return
    Glide.with(this).load(url).into(this)
}

/**
 * Loads a URL or drawable resource into the view; onDone (when given) hears true once the image
 * is set, false when it failed.
 */
fun ImageView.loadImage(source: Any?, onDone: ((Boolean) -> Unit)?) {
    Glide.with(this).load(source)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
            ): Boolean {
                onDone?.invoke(false)
                return false
            }

            override fun onResourceReady(
                resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onDone?.invoke(true)
                return false
            }
        })
        .into(this)
}

/**
 * Fills a full-screen ad screen's offline block (layoutAdsOffline) with the offline ad and hides
 * the web view; a tap on the block or its button runs onClick.
 */
internal fun View.showOfflineAd(ad: OfflineAd, onClick: () -> Unit) {
    val app = ad.app
    findViewById<View>(R.id.webView)?.hide()
    val block = findViewById<View>(R.id.layoutAdsOffline)
    block.show()
    findViewById<ImageView>(R.id.imgBanner)?.setImage(app.appBanner)
    findViewById<ImageView>(R.id.imgIcon)?.setImage(app.iconUrl)
    findViewById<TextView>(R.id.txtTitle)?.text = app.appHeadline
    findViewById<TextView>(R.id.txtContent)?.text = app.appDescription
    val cta = findViewById<TextView>(R.id.txtCTA)
    if (app.ctaContent.isNotEmpty()) cta?.text = app.ctaContent
    block.setOnClickListener { onClick() }
    cta?.setOnClickListener { onClick() }
}
