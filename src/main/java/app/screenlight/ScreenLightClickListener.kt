/*
 * Handles a tap on a screen-light color row by reporting its position and color id, then moving
 * the selection highlight.
 */
package app.screenlight

import android.view.View

import com.obrinex.flashlight.ui.screenlight.ScreenLightAdapter

class ScreenLightClickListener(
  private val adapter: ScreenLightAdapter,
  private val holder: ScreenLightAdapter.ScreenLightHolder
) : View.OnClickListener {
  override fun onClick(v: View?) {
    val callBack = adapter.listener
    val position: Int = holder.currentPosition
    // currentPosition must be within colors, or get throws.
    val color = adapter.colors.get(position).idColor
    callBack?.onColorSelected(holder.currentPosition, color)

    // The previous position is saved before it is overwritten so that both the old and the new
    // rows get redrawn.
    var background: Int = adapter.selectedPosition
    adapter.selectedPosition = holder.currentPosition
    adapter.notifyItemChanged(background)
    adapter.notifyItemChanged(adapter.selectedPosition)

  }

}
