package com.obrinex.flashlight.customview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that keeps scrolling by itself a few pixels a frame while [isAutoRun] is on,
 * backwards when [isReverse] is set. With looping enabled the adapter is wrapped so that its items
 * repeat without end, and the list starts in the middle so it can run either way.
 */
class AutoScrollRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    var isReverse = false
    var isAutoRun = false
    private var loopEnabled = false

    private val scrollStep = object : Runnable {
        override fun run() {
            if (!isAutoRun) return
            val step = if (isReverse) -SPEED_PX else SPEED_PX
            if (layoutManager?.canScrollVertically() == true) scrollBy(0, step) else scrollBy(step, 0)
            postDelayed(this, FRAME_MS)
        }
    }

    /** Turns auto scrolling on and starts it. */
    fun startAutoScroll() {
        isAutoRun = true
        startScroll()
    }

    /** Starts scrolling if [isAutoRun] is on. */
    fun startScroll() {
        removeCallbacks(scrollStep)
        if (isAutoRun) post(scrollStep)
    }

    fun setLoopEnabled(enabled: Boolean) {
        loopEnabled = enabled
        val current = adapter
        if (enabled && current != null && current !is LoopAdapter<*>) setAdapter(current)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        if (loopEnabled && adapter != null && adapter !is LoopAdapter<*>) {
            @Suppress("UNCHECKED_CAST")
            super.setAdapter(LoopAdapter(adapter as Adapter<ViewHolder>))
            val count = adapter.itemCount
            if (count > 0) {
                val middle = Int.MAX_VALUE / 2
                scrollToPosition(middle - middle % count)
            }
        } else {
            super.setAdapter(adapter)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startScroll()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(scrollStep)
        super.onDetachedFromWindow()
    }

    /** Repeats the items of [inner] without end: position p shows item p modulo its count. */
    private class LoopAdapter<VH : ViewHolder>(private val inner: Adapter<VH>) : Adapter<VH>() {

        init {
            inner.registerAdapterDataObserver(object : AdapterDataObserver() {
                override fun onChanged() = notifyDataSetChanged()
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
                override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
            })
        }

        override fun getItemCount(): Int = if (inner.itemCount > 0) Int.MAX_VALUE else 0

        override fun getItemViewType(position: Int): Int =
            inner.getItemViewType(position % inner.itemCount)

        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): VH =
            inner.onCreateViewHolder(parent, viewType)

        override fun onBindViewHolder(holder: VH, position: Int) =
            inner.onBindViewHolder(holder, position % inner.itemCount)
    }

    private companion object {
        const val SPEED_PX = 2
        const val FRAME_MS = 16L
    }
}
