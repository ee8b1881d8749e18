/*
 * Handles a row click by first passing the row's item to the adapter callback and then, for every
 * type except NOTIFICATION, flipping the row's switch.
 */
package app.lanvatia

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obrinex.flashlight.model.LanvaTiaType
import com.obrinex.flashlight.ui.lanvatia.LanvaTiaAdapter

/**
 * The index is fixed at construction. The holder must be a LanvaTiaAdapter.ViewHolder.
 */
class ToggleItemClickListener(
    private val adapter: LanvaTiaAdapter,
    private val index: Int,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        val list = adapter.items
        adapter.itemClickListener?.invoke(list[index])
        // The NOTIFICATION row's switch is left alone here; NotificationPermissionResultHandler
        // redraws that row once the permission result arrives.
        if (list[index].type != LanvaTiaType.NOTIFICATION) {
            val checkBox = (holder as LanvaTiaAdapter.ViewHolder).binding.switchToggle
            checkBox.isChecked = !checkBox.isChecked
        }
    }
}
