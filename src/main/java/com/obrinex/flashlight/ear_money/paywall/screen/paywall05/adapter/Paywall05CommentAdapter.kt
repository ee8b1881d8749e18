/*
 * Feeds a RecyclerView with paywall comments, each shown as an author line and a text line. It
 * reports Int.MAX_VALUE items and maps each position back into the list by modulo, so the comments
 * repeat without end; every item view gets a fixed width and height when it is created.
 */
package com.obrinex.flashlight.ear_money.paywall.screen.paywall05.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrinex.flashlight.R
import com.obrinex.flashlight.databinding.ItemCommentPaywall05Binding

class Paywall05CommentAdapter(
    private val context: Context,
    private val comments: ArrayList<PaywallComment>
) : RecyclerView.Adapter<Paywall05CommentAdapter.ViewHolder>() {
    // Effectively endless list; items repeat cyclically
    override fun getItemCount(): Int = Int.MAX_VALUE

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list must not be empty, since the index is taken modulo its size: with 3 comments,
        // position 7 gives 7 % 3 = 1, the second comment.
        val comment = comments[position % comments.size]
        with(holder.binding) {
            tvUser.text = " -    ${comment.author}"
            tvComment.text = comment.content
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val  inflater = LayoutInflater.from(parent.context)
        val binding = ItemCommentPaywall05Binding.inflate(inflater, parent, false)

        val screenWidth = parent.context.resources.displayMetrics.widthPixels
        // On a screen 1080 px wide this gives 864 px.
        val itemWidth = (screenWidth * 0.8f).toInt()

        val layoutParams = RecyclerView.LayoutParams(
            itemWidth,
            context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._130sdp)
        ).apply {
            // Only left and right margins are set; top and bottom stay zero.
            setMargins(
                context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._4sdp),
                0,
                context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._4sdp),
                0
            )
        }

        binding.root.layoutParams = layoutParams

        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemCommentPaywall05Binding) :
        RecyclerView.ViewHolder(binding.root)
}
