/*
 * Binds a lazily built list of NorreTix items to RecyclerView rows inflated from one layout
 * resource. onCreateViewHolder wraps each row in a NorreTixViewHolder along with whatever listener
 * is set at that moment. onBindViewHolder then stores the row's item on the holder and fills the
 * row's icon, headline, size and rating views.
 */
package com.obrinex.ads.listapplite.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import norretix.NorreTixListInitializer
import com.obrinex.ads.R
import com.obrinex.ads.extensions.loadImage
import com.obrinex.ads.listapplite.EcoAppHeadlineView
import com.obrinex.ads.listapplite.EcoAppIconView
import com.obrinex.ads.listapplite.EcoAppRatingView
import com.obrinex.ads.listapplite.EcoAppSizeView
import com.obrinex.ads.listapplite.EcoListNorreTixListener
import com.obrinex.ads.model.response.NorreTix
import java.math.RoundingMode

internal class ListNorreTixAdapter(
    @LayoutRes private val layoutRes: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Built once, on first access, by NorreTixListInitializer; getItemCount and onBindViewHolder
     * both read this same list.
     */
    val appLites: MutableList<NorreTix> by lazy(NorreTixListInitializer())

    var listener: EcoListNorreTixListener? = null

    override fun getItemCount() = appLites.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Unchecked cast, which holds because onCreateViewHolder only ever returns
        // NorreTixViewHolder.
        val recyclerHolder = holder as NorreTixViewHolder
        val norreTix = appLites[position]

        recyclerHolder.norreTix = norreTix

        with(recyclerHolder.itemView) {
            // Each lookup uses a safe call, so a layout lacking one of these ids just leaves that
            // field unset.
            findViewById<EcoAppIconView>(R.id.ivIcon)?.loadImage(norreTix.iconUrl, null)
            findViewById<EcoAppHeadlineView>(R.id.tvHeadline)?.text = norreTix.headline
            findViewById<EcoAppSizeView>(R.id.tvSize)?.text = norreTix.appSize + " MB"
            findViewById<EcoAppRatingView>(R.id.tvRate)?.apply {
                // RoundingMode.UP rounds away from zero at one decimal, so a rating of 4.21 shows
                // "4.3 ★" and 4.0 stays "4.0 ★".
                text = "${norreTix.rating.toBigDecimal().setScale(1, RoundingMode.UP)} ★"
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params resolve.
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return NorreTixViewHolder(view, listener)
    }
}
