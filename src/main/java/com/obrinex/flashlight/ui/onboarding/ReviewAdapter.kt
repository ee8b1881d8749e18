/*
 * Shows RateModel reviews in a RecyclerView, inflating one layout_rate_review item per review.
 * Each model is handed to that item's data binding, which fills in the visible text.
 */
package com.obrinex.flashlight.ui.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.obrinex.flashlight.R
import com.obrinex.flashlight.databinding.LayoutRateReviewBinding

class ReviewAdapter(
		private val reviews: List<RateModel>)
		: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	override fun onCreateViewHolder(
		parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val binding = DataBindingUtil.inflate<LayoutRateReviewBinding>(
			LayoutInflater.from(parent.context),
			R.layout.layout_rate_review,
			parent,
			false
		)
		return ReviewViewHolder(binding)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// The cast always holds, because onCreateViewHolder only ever creates a ReviewViewHolder
		// for this single view type.
		val viewHolder = holder as ReviewViewHolder
		val review = reviews[position]
		viewHolder.binding.model = review
	}

	override fun getItemCount(): Int {
		return reviews.size
	}

	private class ReviewViewHolder(
		val binding: LayoutRateReviewBinding
	) : RecyclerView.ViewHolder(binding.root)
}
