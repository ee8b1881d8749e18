/*
 * When the dialog is shown, finds the Material bottom sheet container and adjusts its
 * BottomSheetBehavior. The dialog must be a BottomSheetDialog or the cast throws.
 */
package app.dialog

import android.content.DialogInterface
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener {

    /**
     * Puts the bottom sheet into the expanded state each time the dialog is shown.
     */
    override fun onShow(di: DialogInterface) {
        val bottomSheetDialog = di as BottomSheetDialog
        // If the container is not found, nothing changes.
        bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)?.let {
            val sheetBehavior = BottomSheetBehavior.from(it)
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, dragging down from expanded hides the sheet instead of stopping
            // at the peek height.
            sheetBehavior.skipCollapsed = true
        }
    }
}
