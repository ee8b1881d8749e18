/*
 * Shows AppItem rows in views inflated from item_select_app and passes taps to two optional
 * callbacks. A tap on the row container or on its checkbox runs the matching callback. It then
 * asks the adapter to rebind that row, so the view shows the item's current state.
 */
package com.obrinex.flashlight.ui.selectapp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.obrinex.flashlight.R
import com.obrinex.flashlight.databinding.ItemSelectAppBinding
import com.obrinex.flashlight.model.AppItem

class AppItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list calls no notify method, so the rows only change on their next bind.
     */
    var items: List<AppItem> = ArrayList()
    var onAppSelected: ((AppItem) -> Unit)? = null
    var onAppChosen: ((AppItem) -> Unit)? = null

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val apps = holder as ViewHolder
        val adapterPosition = apps.adapterPosition
        apps.binding.item = items[adapterPosition]
        apps.binding.container.setOnClickListener {
            // The position is read again when the tap happens, so the item matches where the
            // holder sits at that moment.
            onAppSelected?.invoke(items[apps.adapterPosition])
            notifyItemChanged(position)
        }
        apps.binding.checkBox.setOnClickListener {
            onAppChosen?.invoke(items[apps.adapterPosition])
            notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = DataBindingUtil.inflate<ItemSelectAppBinding>(LayoutInflater.from(parent.context), R.layout.item_select_app, parent, false)!!
        return ViewHolder(inflate)
    }

    class ViewHolder(val binding: ItemSelectAppBinding) : RecyclerView.ViewHolder(binding.root)
}
