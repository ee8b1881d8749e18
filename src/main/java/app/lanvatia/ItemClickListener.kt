/*
 * Forwards the item at the fixed index to the adapter's callback; with no callback set, the item
 * is not even read.
 */
package app.lanvatia

import android.view.View
import com.obrinex.flashlight.ui.lanvatia.LanvaTiaAdapter

class ItemClickListener(
    private val adapter: LanvaTiaAdapter,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.itemClickListener?.invoke(adapter.items[index])
    }
}
