/*
 * Binds a list of Feature entries into RecyclerView rows, each showing the feature's drawable and
 * name. The holder reads the adapter's features list and isSale flag directly, so a row shows
 * whatever the list holds at bind time.
 */
package com.obrinex.flashlight.ui.iap

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obrinex.flashlight.databinding.ItemFeatureBinding
import com.obrinex.flashlight.ultil.AppUtils
import kotlin.math.roundToInt

class FeatureAdapter(
    private val context: Context,
    val features: ArrayList<Feature>,
    val isSale: Boolean
) :
    RecyclerView.Adapter<FeatureAdapter.FeatureHolder>() {


    override fun getItemCount(): Int {
        return features.size
    }

    override fun onBindViewHolder(holder: FeatureHolder, position: Int) {
        holder.onBind(position)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureHolder {
        return FeatureHolder(ItemFeatureBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    inner class FeatureHolder(private val binding: ItemFeatureBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var positionItem = 0

        /**
         * Runs once per created holder rather than on every bind, since the width depends only on
         * the display; a 1080 px wide screen gives 270 px.
         */
        init {
            // Each item takes a quarter of the screen width
            binding.viewContent.layoutParams.width =
                context.resources.displayMetrics.widthPixels / 4
            binding.viewContent.requestLayout()
        }

        fun onBind(position: Int) {
            positionItem = position
            val feature = features[positionItem]
            // The 10 dp is scaled by the system density and rounded, so at density 3.0 it becomes
            // 30 px.
            AppUtils.setMargins2(
                binding.root,
                0,
                (10 * Resources.getSystem().displayMetrics.density).roundToInt(),
            )
            // isSale is a val, so every row of one adapter gets the same background treatment.
            if (isSale) {
                binding.root.background = null
            }
            // The application context ties the load to the app's lifecycle rather than an
            // activity's, and disk caching is turned off.
            Glide.with(context.applicationContext)
                .load(feature.id)
                .apply(RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(binding.imgFeature)
            binding.txtFeature.text = feature.name
        }
    }

}
