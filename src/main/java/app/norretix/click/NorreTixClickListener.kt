package app.norretix.click

import android.view.View
import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.listapplite.adapter.NorreTixViewHolder

/**
 * A tap on a list-app-lite item opens the app it shows (its tracking link), read from the holder
 * at tap time because a recycled holder moves between items.
 */
internal class NorreTixClickListener(
    private val holder: NorreTixViewHolder,
    private val view: View
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.norreTix?.let { view.context.openUrl(it.linkTracking) }
    }
}
