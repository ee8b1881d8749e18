/*
 * Shows a list of features as rows that pair an image with a caption. Each row is a FeatureHolder
 * inflated from item_feature. Its content view is sized once, when the holder is created. Binding
 * a row then sets its end padding, optionally clears its background, loads the image with Glide
 * and sets the caption.
 */
package com.obrinex.flashlight.ear_money.paywall.screen.paywall01.model

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obrinex.flashlight.R
import com.obrinex.flashlight.databinding.ItemFeatureBinding

class FeatureAdapter(
    private val context: Context, private val features: ArrayList<Feature>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read on every bind. When it is true, the bound row's background is removed.
     */
    val hideBackground = false

    override fun getItemCount(): Int {
        return features.size
    }


    @SuppressLint
    inner class FeatureHolder(val binding: ItemFeatureBinding) : ViewHolder(binding.root) {
        init {
            // Each item takes a quarter of the screen width
            val viewLayoutParams = binding.viewContent.layoutParams
            // On a screen 1080 px wide, the content view is 270 px wide.
            viewLayoutParams.width = context.resources.displayMetrics.widthPixels / 4
            binding.viewContent.requestLayout()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates FeatureHolder instances.
        val holder = holder as FeatureHolder
        val feature = features[position]
        with(holder.binding) {
            // The end padding is 10 dp converted with the system density. At density 3.0 that is
            // 30 px, so rows are spaced by their end padding.
            root.setPaddingRelative(
                root.paddingStart, root.paddingTop,
                Math.round(10 * Resources.getSystem().displayMetrics.density), root.paddingBottom
            )
            if (hideBackground) {
                root.background = null
            }
            // Using the application context ties the load to the application's lifecycle rather
            // than a screen's. The resource id is center-cropped into imgFeature, and all cache
            // variants are kept on disk.
            Glide.with(context.applicationContext).load(feature.id)
                .apply(
                    RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                ).into(imgFeature)
            txtFeature.text = feature.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView attaches rows itself.
        return FeatureHolder(
            ItemFeatureBinding.bind(
                LayoutInflater.from(context).inflate(
                    R.layout.item_feature, parent, false
                )
            )
        )
    }
}
