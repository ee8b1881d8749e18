package app.tasks2

import com.obrinex.ads.bannercollapsible.CollapseRoundedView

/**
 * Redraws a CollapseRoundedView with its new shape, whatever the state. (State 0, a step on room
 * QueryInterceptorDatabase's private query callback, is left out: it cannot compile outside room
 * and nothing posts it.)
 */
class ViewRunnable(
    val target: Any,
    val state: Int
) : Runnable {
    override fun run() {
        when (state) {
            else -> {
                val view = target as CollapseRoundedView
                // The shape is recomputed before invalidate so the redraw uses the new shape.
                view.updateShape()
                view.invalidate()
            }
        }
    }
}
