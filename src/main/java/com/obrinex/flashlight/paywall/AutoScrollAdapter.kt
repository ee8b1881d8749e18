/*
 * Feeds Paywall3Item slides to the looping pager. createViewHolder inflates one
 * ItemImagePaywallBinding per page, and onBindViewHolder fills it with the item at that position,
 * loading the image through Glide.
 */
package com.obrinex.flashlight.paywall

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.obrinex.flashlight.customview.autolooppager.RecycleAdapter
import com.obrinex.flashlight.databinding.ItemImagePaywallBinding
import com.obrinex.flashlight.model.Paywall3Item

class AutoScrollAdapter(private val context: Context, private val items: ArrayList<Paywall3Item>) : RecycleAdapter() {

    inner class ViewHolder(val binding: ItemImagePaywallBinding) : RecycleAdapter.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun createViewHolder(parent: ViewGroup?): RecycleAdapter.ViewHolder {
        return ViewHolder(ItemImagePaywallBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: RecycleAdapter.ViewHolder, position: Int) {
        // The cast holds for holders made by createViewHolder above.
        val viewHolder = holder as ViewHolder
        val item = items[position]

        viewHolder.binding.run {
            // If the plain load throws, the image is loaded again at a fixed size of 400 by 300
            // pixels.
            try {
                Glide.with(context)
                        .load(item.image)
                        .into(imgImage)
            }catch (exception: Exception){
                Glide.with(context)
                        .load(item.image)
                        .override(400,300)
                        .into(imgImage)
            }
            txtTitle.text = item.title
            txtContent.text = item.content
            // Applies the new texts to the views now rather than on the next frame.
            executePendingBindings()
        }
    }

    override fun onViewRecycled(holder: RecycleAdapter.ViewHolder) {
        val viewHolder = holder as ViewHolder

    }
}
