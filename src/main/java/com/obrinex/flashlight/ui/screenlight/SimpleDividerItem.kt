/*
 * Adds fixed pixel spacing around list items: each item gets mSpaceHeight on its right, and the
 * first item also gets it on its left.
 */
package com.obrinex.flashlight.ui.screenlight

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SimpleDividerItem(private val mSpaceHeight: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // With 41 px, item 0 has 41 on both sides and later items only on the right, so every gap
        // stays 41, not 82.
        if (position == 0) {
            outRect.right = mSpaceHeight
            outRect.left = mSpaceHeight
        } else {
            outRect.right = mSpaceHeight
        }
    }
}
