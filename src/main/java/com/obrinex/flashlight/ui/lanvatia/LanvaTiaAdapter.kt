package com.obrinex.flashlight.ui.lanvatia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.lanvatia.ItemClickListener
import app.lanvatia.ToggleItemClickListener
import app.tasks5.MultiTaskRunnable
import com.obrinex.flashlight.R
import com.obrinex.flashlight.databinding.ItemLanvaTiaAdsBinding
import com.obrinex.flashlight.databinding.ItemLanvaTiaBinding
import com.obrinex.flashlight.model.LanvaTiaItem
import com.obrinex.flashlight.model.LanvaTiaType
import com.orhanobut.hawk.Hawk

/**
 * The more-tools rows. The flash-alert promotion uses the ads row layout and reports through
 * onToolClick; every other row reports its item through itemClickListener.
 */
class LanvaTiaAdapter(
    val context: Context,
    val items: List<LanvaTiaItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemClickListener: ((LanvaTiaItem) -> Unit)? = null
    var onToolClick: (() -> Unit)? = null

    class ViewHolder(val binding: ItemLanvaTiaBinding) : RecyclerView.ViewHolder(binding.root)

    class AdsViewHolder(val binding: ItemLanvaTiaAdsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (items[position].type == LanvaTiaType.BELRITEC) TYPE_ADS else TYPE_TOOL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == TYPE_ADS) {
            AdsViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_more_tools_ads, parent, false))
        } else {
            ViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_more_tools, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AdsViewHolder) {
            holder.binding.rootLayout.setOnClickListener { onToolClick?.invoke() }
            return
        }
        val item = items[position]
        val binding = (holder as ViewHolder).binding
        binding.setItem(item)
        binding.executePendingBindings()

        // Only the notification row has a switch; it shows the stored state, and the row click
        // decides what happens, so the switch itself takes no touches.
        val isNotification = item.type == LanvaTiaType.NOTIFICATION
        binding.switchToggle.visibility = if (isNotification) View.VISIBLE else View.GONE
        binding.switchToggle.isClickable = false
        binding.switchToggle.isChecked = isNotification && Hawk.get("IS_ENABLE_NOTIFICATION_BAR", false)
        binding.imgAction.visibility = if (item.type == LanvaTiaType.SHORTCUT) View.VISIBLE else View.GONE
        binding.imgForward.visibility = if (item.type == LanvaTiaType.MORSE_CODE) View.VISIBLE else View.GONE

        if (isNotification) {
            binding.root.setOnClickListener(ToggleItemClickListener(this, position, holder))
        } else {
            binding.root.setOnClickListener(ItemClickListener(this, position))
            binding.imgAction.setOnClickListener(ItemClickListener(this, position))
        }

        // The subtitle may use the width between the icon and the controls on the right, which
        // is known once the row is laid out.
        holder.itemView.post(MultiTaskRunnable(holder, 1, this))
    }

    companion object {
        const val TYPE_TOOL = 0
        const val TYPE_ADS = 1
    }
}
