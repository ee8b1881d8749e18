/*
 * Holds one row view plus the NorreTix item last bound to it, and installs a click listener on the
 * row once, when the holder is created.
 */
package com.obrinex.ads.listapplite.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.norretix.click.NorreTixClickListener
import com.obrinex.ads.listapplite.EcoListNorreTixListener
import com.obrinex.ads.model.response.NorreTix

internal class NorreTixViewHolder(
    view: View,
    listener: EcoListNorreTixListener?
) : RecyclerView.ViewHolder(view) {
    /**
     * Set by ListNorreTixAdapter.onBindViewHolder and null until the first bind.
     */
    var norreTix: NorreTix? = null

    init {
        view.setOnClickListener(NorreTixClickListener(this, view))
    }
}
