package app.tasks2

import androidx.room.QueryInterceptorDatabase
import com.obrinex.ads.bannercollapsible.CollapseRoundedView

class ViewRunnable(
    val target: Any,
    val state: Int
) : Runnable {
    override fun run() {
        when (state) {
            0 -> (target as QueryInterceptorDatabase).v.a()
            else -> {
                val view = target as CollapseRoundedView
                // The shape is recomputed before invalidate so the redraw uses the new shape.
                view.updateShape()
                view.invalidate()
            }
        }
    }
}
