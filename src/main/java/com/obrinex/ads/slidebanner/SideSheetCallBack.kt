/*
 * A file-private SideSheetCallback. State changes are matched against 1, 2, 3 and 5 with empty
 * branches, other values fall through silently, and slide offsets are ignored.
 */
package com.obrinex.ads.slidebanner

import android.view.View
import com.google.android.material.sidesheet.SideSheetCallback

private class SideSheetCallBack : SideSheetCallback() {
    override fun onStateChanged(sideSheet: View, newState: Int) {
        when (newState) {
            1 -> {}
            2 -> {}
            3 -> {}
            5 -> {}
        }
    }

    override fun onSlide(sideSheet: View, slideOffset: Float) {

    }
}
