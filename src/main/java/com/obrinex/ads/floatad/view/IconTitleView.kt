/*
 * Renders a floating ad as an icon beside a title inside a content box, sized relative to rootSize
 * from ResourceAdView. showAd sets the icon and box dimensions and then calls doOnComplete.
 * renderResponse or renderOfflineAd fill in the title and load the icon with Glide. Either render
 * method reports the load outcome through the inherited callback: onAdShown on success and
 * onAdFailed on error. applyColors puts optional overrides for the box fill, box stroke and title
 * color on top of the base colors.
 */
package com.obrinex.ads.floatad.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obrinex.ads.R
import ads.offline.clicks.IconTitleClickListener
import com.obrinex.ads.extensions.dpToPx
import com.obrinex.ads.floatad.model.EcoFloatAd
import com.obrinex.ads.model.response.FloatAdResponse
import com.obrinex.ads.offline.OfflineAd

class IconTitleView(
    context: Context,
    attrs: AttributeSet?
) : com.obrinex.ads.floatad.view.ResourceAdView(context, attrs) {
    /**
     * Lazy lookups defer findViewById to first use, by which point init has already inflated the
     * layout into this view.
     */
    private val ivIcon by lazy { this.findViewById<ImageView>(R.id.ivIcon) }
    private val clContent by lazy { this.findViewById<View>(R.id.clContent) }
    private val tvTitle by lazy { this.findViewById<TextView>(R.id.tvTitle) }

    init {
        // attachToRoot is true, so the inflated layout becomes a child of this view and the ids
        // below resolve through this.
        LayoutInflater.from(context).inflate(R.layout.view_float_ad_icon_title, this, true)
    }

    override fun showAd(ecoFloatAd: EcoFloatAd, doOnComplete: () -> Unit) {
        ivIcon.apply {
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                // The icon side is 14% of rootSize, so rootSize 1000 gives a 140 px square, and
                // toInt truncates any fraction.
                val size = (rootSize * 0.14f).toInt()
                this.height = size
                this.width = size
            }
            // Size the content box only after the icon has been laid out
            post {
                clContent.apply {
                    // The box width is 44% of rootSize, so rootSize 1000 gives 440 px.
                    val percentage = 0.44f
                    layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                        this.width = (rootSize * percentage).toInt()
                    }
                    // Posting defers doOnComplete to a later turn of the message queue, after the
                    // width change is set, instead of calling it inside showAd.
                    post { doOnComplete() }
                }
            }
        }
    }

    override fun renderResponse(floatAdsResponse: FloatAdResponse) {
        tvTitle.text = floatAdsResponse.appName
        // Returning false from both listener methods keeps Glide's normal handling, so the
        // drawable is still set into ivIcon and the failure still reaches the target.
        Glide.with(context).load(floatAdsResponse.iconUrl)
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
        tvTitle.text = offlineAd.app.appHeadline
        Glide.with(context).load(offlineAd.app.iconUrl)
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
        // Only the offline path wires a click handler on the content box; renderResponse leaves it
        // without one.
        clContent.setOnClickListener(IconTitleClickListener(this, offlineAd))
    }

    override fun applyColors(ecoFloatAd: EcoFloatAd) {
        // Base colors are applied first, so the overrides below take precedence where present.
        super.applyColors(ecoFloatAd)
        // Each value goes through toInt and is used as a color int; a null field leaves that part
        // unchanged.
        ecoFloatAd.marginEnd?.let {
            val color = it.toInt()
            val bg = clContent.background
            // The fill and stroke change only when the box background is a GradientDrawable; any
            // other background is left as is.
            if (bg is GradientDrawable) {
                bg.setColor(ColorStateList.valueOf(color))
            }
        }
        ecoFloatAd.marginBottom?.let {
            val color = it.toInt()
            val bg = clContent.background
            if (bg is GradientDrawable) {
                // The stroke width is 1 dp converted to pixels.
                bg.setStroke(context.dpToPx(1f), color)
            }
        }
        ecoFloatAd.marginStart?.let {
            val color = it.toInt()
            tvTitle.setTextColor(color)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
