/*
 * Renders each Color as a square swatch: one shared drawable is loaded with Glide and tinted to
 * the entry's hex colour. The entry at selectedPosition shows a check icon and a white or #121212
 * border, while the others hide the check and use their own colour as the border. Each holder
 * sizes itself to one eighth of the usable screen width and passes its clicks to
 * ScreenLightClickListener, which receives both the adapter and the holder. ScreenLightListener is
 * the callback the activity implements to receive an index and a hex string.
 */
package com.obrinex.flashlight.ui.screenlight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import app.screenlight.ScreenLightClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obrinex.flashlight.R
import com.obrinex.flashlight.databinding.ItemColorBinding
import kotlin.math.roundToInt

class ScreenLightAdapter(private val context: Context, val colors: ArrayList<Color>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at 0, so the first swatch shows the check until the selection changes; every bind
     * compares against it.
     */
    var selectedPosition = DEFAULT_INDEX
    var listener: ScreenLightListener? = null

    override fun getItemCount(): Int {
        return colors.size
    }

    @SuppressLint("RecyclerView", "ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The cast holds because onCreateViewHolder only ever creates ScreenLightHolder.
        val holder = holder as ScreenLightHolder?
        holder!!.currentPosition = i
        val position = i
        val item = colors[position]
        if (selectedPosition == position) {
            holder.binding.checkIcon.visibility = View.VISIBLE
            // Same index set as the activity's accent choice, so the check and the border contrast
            // with the background those positions give.
            if (selectedPosition == 1 || selectedPosition == 4 || selectedPosition == 5) {
                holder.binding.colorImage.borderColor = "#FFFFFF".toColorInt()
                holder.binding.checkIcon.setColorFilter("#FFFFFF".toColorInt(), PorterDuff.Mode.SRC_ATOP)
            } else {
                holder.binding.colorImage.borderColor = "#121212".toColorInt()
                holder.binding.checkIcon.setColorFilter("#121212".toColorInt(), PorterDuff.Mode.SRC_ATOP)
            }
        } else {
            holder.binding.colorImage.borderColor = item.idColor.toColorInt()
            holder.binding.checkIcon.visibility = View.GONE
        }

        // Holders are reused across positions, so the old tint is cleared before the drawable is
        // loaded again and re-tinted.
        holder.binding.colorImage.colorFilter = null
        // Disk caching is off for this one local drawable; the SRC_ATOP filter below turns it into
        // the entry's colour.
        Glide.with(context.applicationContext).load(R.drawable.ic_color)
            .apply(RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE)).into(holder.binding.colorImage)
        holder.binding.colorImage.setColorFilter(item.idColor.toColorInt(), PorterDuff.Mode.SRC_ATOP)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return ScreenLightHolder(
            ItemColorBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    @Suppress("DEPRECATION")
    inner class ScreenLightHolder(val binding: ItemColorBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Rewritten on every bind, so it always holds the position this holder currently shows.
         */
        var currentPosition: Int = 0

        init {
            // One click listener is created per holder, not per bind.
            binding.colorContainer.setOnClickListener(ScreenLightClickListener(this@ScreenLightAdapter, this))

            // Square items, eight per screen width after the side spacing
            val width = (context.resources.displayMetrics.widthPixels - context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._16sdp)) / 8.0
            val height = width
            // With a 1080 px wide screen and _16sdp resolving to 40 px, each side is (1080 − 40) /
            // 8 = 130 px; requestLayout then applies the new params.
            binding.colorContainer.layoutParams.width = width.roundToInt()
            binding.colorContainer.layoutParams.height = height.roundToInt()
            binding.colorContainer.requestLayout()
        }
    }

    interface ScreenLightListener {
        fun onColorSelected(index: Int, color: String?)
    }

    companion object {
        const val DEFAULT_INDEX = 0;
    }
}
