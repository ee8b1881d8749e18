/*
 * Shows survey reasons as a checklist in a RecyclerView and tracks which ones are checked. Tapping
 * a row's check icon flips that FeedBack's state, adds it to or removes it from selectedList, then
 * redraws every row. onBindViewHolder then loads the checked or empty box image according to
 * state. The adapter changes the FeedBack objects it was given, so the caller's list sees the same
 * state.
 */
package com.obrinex.flashlight.ui.uninstall

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obrinex.flashlight.R
import com.obrinex.flashlight.databinding.ItemFeedBackBinding

class FeedbackAdapter(
    private val context: Context,
    private val feedBacks: List<FeedBack>,

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the checked items in the order they were tapped, not by position; unchecking removes
     * that same instance.
     */
    val selectedList: ArrayList<FeedBack> = arrayListOf()

    inner class FeedbackViewHolder(val binding: ItemFeedBackBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.icState.setOnClickListener {
                val feedBack = feedBacks[adapterPosition]
                if (!feedBack.state) {
                    feedBack.state = true
                    selectedList.add(feedBack)
                } else {
                    feedBack.state = false
                    selectedList.remove(feedBack)
                }
                // Rebinds all rows so the tapped row's icon shows its new state.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return feedBacks.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return FeedbackViewHolder(DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.item_feed_back, parent,
                false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val dataItem = feedBacks[position]
        (viewHolder as FeedbackViewHolder).binding.run {
            tvName.text = dataItem.name
            // The icon image is chosen from state on every bind, so a recycled view never keeps a
            // previous row's image.
            if (dataItem.state) {
                Glide.with(icState)
                    .load(R.drawable.ic_check_selected)
                    .into(icState)
            } else {
                Glide.with(icState)
                    .load(R.drawable.ic_check_box)
                    .into(icState)
            }
        }
    }
}
