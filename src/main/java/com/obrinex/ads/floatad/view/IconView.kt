/*
 * Renders a floating ad as a single square icon whose side is a percentage of rootSize from
 * ResourceAdView. showAd sizes the icon container and then calls doOnComplete on a later turn.
 * renderResponse or renderOfflineAd load the icon with Glide. Both render methods report through
 * the inherited callback: onAdShown when the image is ready, and onAdFailed with the Glide
 * exception otherwise.
 */
package com.obrinex.ads.floatad.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obrinex.ads.R
import ads.offline.clicks.IconViewClickListener
import com.obrinex.ads.floatad.model.EcoFloatAd
import com.obrinex.ads.model.response.FloatAdResponse
import com.obrinex.ads.offline.OfflineAd

class IconView(
    context: Context,
    attrs: AttributeSet?
) : ResourceAdView(context, attrs) {
    private val ivIcon by lazy { this.findViewById<ImageView>(R.id.ivIcon) }
    private val clIcon by lazy { findViewById<View>(R.id.clIcon) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_float_ad_icon, this, true)
    }

    override fun showAd(ecoFloatAd: EcoFloatAd, doOnComplete: () -> Unit) {
        clIcon.apply {
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                // iconSize.value is used as a percentage, and dividing by 100f keeps the math in
                // floats. For example, value 20 with rootSize 500 gives 100 px, whereas integer
                // division would give 0 for any value under 100.
                val size = ((ecoFloatAd.iconSize.value / 100f) * rootSize).toInt()
                this.height = size
                this.width = size
            }
            // doOnComplete is posted rather than called directly, so it runs on a later turn after
            // the new layout params are set.
            post { doOnComplete() }
        }
    }

    override fun renderResponse(floatAdsResponse: FloatAdResponse) {
        // A false return from either listener method leaves Glide's default handling in place, so
        // the drawable still reaches ivIcon.
        Glide.with(context)
            .load(floatAdsResponse.iconUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    callback.onAdFailed(e)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    callback.onAdShown()
                    return false
                }
            })
            .into(ivIcon)
    }

    override fun renderOfflineAd(offlineAd: OfflineAd) {
        Glide.with(context)
            .load(offlineAd.app.iconUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    callback.onAdFailed(e)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    callback.onAdShown()
                    return false
                }
            })
            .into(ivIcon)
        // Clicks on the container are handled only for offline ads; the response path sets no
        // listener.
        clIcon.setOnClickListener(IconViewClickListener(this, offlineAd))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
