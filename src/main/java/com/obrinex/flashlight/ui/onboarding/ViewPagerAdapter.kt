/*
 * Supplies onboarding pages to the ViewPager2 and inflates each page from its PageData layout,
 * which also serves as the view type. ViewHolder looks up optional views by id, so one holder
 * class fits every layout. Only the fourth layout gets binding work: a looping, auto-scrolling,
 * snapping review carousel. OnboardingActivity reads recyclerView, context and the holder views
 * from outside to animate page 0.
 */
package com.obrinex.flashlight.ui.onboarding

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.obrinex.flashlight.R
import com.obrinex.flashlight.customview.AutoScrollRecyclerView

class ViewPagerAdapter(
	val context: Context,
	val pages: List<PageData>,
	val recyclerView: RecyclerView,
) : RecyclerView.Adapter<ViewPagerAdapter.ViewHolder>() {
	/**
	 * Returning the layout id lets onCreateViewHolder inflate viewType directly. It also means
	 * holders are only reused between pages that share a layout.
	 */
	override fun getItemViewType(position: Int): Int {
		return pages[position].layoutResId
	}

	override fun onBindViewHolder(
		holder: ViewHolder,
		position: Int
	) {
		when (pages[position].layoutResId) {
			// Each bind of this page rebuilds the four reviews and a fresh ReviewAdapter. Other
			// layouts get no binding work.
			R.layout.layout_onboarding_4 -> {
				val listReviewer = mutableListOf<RateModel>()
				listReviewer.add(
					RateModel(
						name = context.getString(R.string.name_reviewer1),
						date = "9/10/2021",
						content = context.getString(R.string.name_reviewer1_content)
					)
				)
				listReviewer.add(
					RateModel(
						name = context.getString(R.string.name_reviewer2),
						date = "2/11/2021",
						content = context.getString(R.string.name_reviewer2_content)
					)
				)
				listReviewer.add(
					RateModel(
						name = context.getString(R.string.name_reviewer3),
						date = "2/11/2021",
						content = context.getString(R.string.name_reviewer3_content)
					)
				)
				listReviewer.add(
					RateModel(
						name = context.getString(R.string.name_reviewer4),
						date = "21/2/2023",
						content = context.getString(R.string.name_reviewer4_content)
					)
				)
				val adapter = ReviewAdapter(listReviewer)
				holder.reviewList?.adapter = adapter
				holder.reviewList?.startAutoScroll()
				holder.reviewList?.setLoopEnabled(true)
				val snapHelper: SnapHelper = LinearSnapHelper()
				// attachToRecyclerView throws if the list already has a fling listener. The check
				// stops a rebind of the same holder from attaching the snap helper a second time.
				if (holder.reviewList?.onFlingListener == null) snapHelper.attachToRecyclerView(holder.reviewList)
				holder.reviewList?.setClipToPadding(false)
				// The padding is in raw pixels. With clipToPadding off, neighbouring reviews show
				// in the 80 px margins on each side of the snapped item.
				holder.reviewList?.setPadding(80, 0, 80, 0)
			}
		}
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): ViewHolder {
		val view =
			LayoutInflater.from(parent.context).inflate(viewType, parent, false)
		return ViewHolder(view)
	}

	override fun getItemCount(): Int {
		return pages.size
	}

	/**
	 * Each lookup is null when the inflated layout lacks that id.
	 */
	inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		val reviewList: AutoScrollRecyclerView? = view.findViewById(R.id.recyclerView)
		val title: TextView? = view.findViewById(R.id.title)
		val backgroundImage: ImageView? = view.findViewById(R.id.bgChristmas)
		val flashlightImage: ImageView? = view.findViewById(R.id.flashlight)
	}

	companion object {
		/**
		 * Sets alpha to 0 at once and animates it to 1 over duration milliseconds.
		 */
		fun fadeIn(duration: Long, imageView: ImageView) {
			ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f).apply {
				setDuration(duration) // thời gian hiệu ứng
				start()
			}
		}
	}
}
