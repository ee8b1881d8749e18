/*
 * Renders a floating ad as a banner whose width is a percentage of rootSize and whose height
 * follows the bitmap's aspect ratio. showAd downloads the bitmap only to measure it, then sizes
 * the container and posts doOnComplete. renderResponse and renderOfflineAd load the bitmap again,
 * put it into ivIcon, and post onAdShown on the inherited callback. Any load failure reports
 * onAdFailed with a generic exception.
 */
package com.obrinex.ads.floatad.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.obrinex.ads.R
import ads.offline.clicks.ImageViewClickListener
import com.obrinex.ads.floatad.model.EcoFloatAd
import com.obrinex.ads.model.response.FloatAdResponse
import com.obrinex.ads.offline.OfflineAd

class ImageView(
    context: Context,
    attrs: AttributeSet?
) : ResourceAdView(context, attrs) {
    /**
     * The platform widget is fully qualified because this class's own name, ImageView, shadows it
     * within the package.
     */
    private val ivIcon by lazy { this.findViewById<android.widget.ImageView>(R.id.ivIcon) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_float_ad_icon, this, true)
    }

    private val clIcon by lazy { findViewById<View>(R.id.clIcon) }

    override fun showAd(ecoFloatAd: EcoFloatAd, doOnComplete: () -> Unit) {
        // Uses the response's imageUrl when floatAdsResponse from ResourceAdView is set, and
        // otherwise the offline ad's appBanner.
        val url = if (floatAdsResponse != null) floatAdsResponse?.imageUrl else offlineAd?.app?.appBanner
        Glide.with(this).asBitmap()
            .load(url)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    resource.let { bmp ->
                        clIcon.let {
                            // Width follows the configured size, height keeps the bitmap's aspect ratio
                            it.layoutParams = (it.layoutParams as ViewGroup.LayoutParams).apply {
                                // For example, imageSize.value 50 with rootSize 800 gives width
                                // 400, and a 1200x600 bitmap then gives height 400 * 600 / 1200 =
                                // 200.
                                val width = ((ecoFloatAd.imageSize.value / 100f) * rootSize)
                                val height = (width * bmp.height) / bmp.width
                                this.width = width.toInt()
                                this.height = height.toInt()
                            }
                            // doOnComplete is posted to the container, so it runs after the new
                            // size has been set.
                            it.post { doOnComplete() }
                        }
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    callback.onAdFailed(Exception("Load Image error"))
                }
            })
    }

    override fun renderResponse(floatAdsResponse: FloatAdResponse) {
        Glide.with(this).asBitmap()
            .load(floatAdsResponse.imageUrl)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    resource.let {
                        ivIcon.setImageBitmap(it)
                        // onAdShown is posted on clIcon, so it fires on a later turn after the
                        // bitmap is set rather than inside Glide's callback.
                        clIcon.post { callback.onAdShown() }
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    callback.onAdFailed(Exception("Load Image error"))
                }
            })
    }

    override fun renderOfflineAd(offlineAd: OfflineAd) {
        Glide.with(this).asBitmap()
            .load(offlineAd.app.appBanner)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    resource.let {
                        ivIcon.setImageBitmap(it)
                        clIcon.post { callback.onAdShown() }
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    callback.onAdFailed(Exception("Load Image error"))
                }
            })
        // Only the offline path attaches a click listener to the container.
        clIcon.setOnClickListener(ImageViewClickListener(this, offlineAd))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
