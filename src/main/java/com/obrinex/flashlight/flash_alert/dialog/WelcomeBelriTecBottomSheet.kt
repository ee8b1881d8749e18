/*
 * Shows a bottom sheet promoting the flash alert feature. It logs a show event, opens fully
 * expanded and stretches its window to full screen. "Try demo" runs onDismiss and "download now"
 * runs onAccept, and each then dismisses the sheet. Because dismiss does not count as a cancel,
 * onCancelCallback runs only when the user cancels with Back or an outside tap. Even then, it is
 * skipped once if skipCancelCallback is set.
 */
package com.obrinex.flashlight.flash_alert.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.obrinex.flashlight.R
import com.obrinex.flashlight.analystic.AnalyticsManager
import com.obrinex.flashlight.databinding.FragmentBottomSheetWelcomeBelriTecBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject

class WelcomeBelriTecBottomSheet : BottomSheetDialogFragment() {
    var onDismiss: (() -> Unit)? = null
    var onAccept: (() -> Unit)? = null
    var onCancelCallback: (() -> Unit)? = null
    /**
     * A one-shot flag: the next cancel skips onCancelCallback and clears the flag.
     */
    var skipCancelCallback = false
    /**
     * Resolved lazily through Koin the first time it is used, which is in onViewCreated.
     */
    private val analyticsManager by inject<AnalyticsManager>()

    private lateinit var binding: FragmentBottomSheetWelcomeBelriTecBinding

    override fun getTheme(): Int {
        return com.google.android.material.R.style.Theme_MaterialComponents_BottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet view can only be found once the dialog is shown, so the lookup happens in the
        // show listener. A null result leaves the default state.
        dialog.setOnShowListener { shownDialog ->
            // Open the sheet fully expanded
            val bottomSheet = (shownDialog as BottomSheetDialog)
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                // Expanding the sheet stops it opening at its collapsed peek height.
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_bottom_sheet_welcome_flash_alert, container, false
        )
        return binding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        if (!skipCancelCallback) {
            onCancelCallback?.invoke()
        } else {
            // Clearing the flag means that a later cancel runs the callback again.
            skipCancelCallback = false
        }
        super.onCancel(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists by then. A size set earlier could be
        // overridden when the dialog is created.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged each time the view is created, so recreating the view logs the event again.
        analyticsManager.logEvent("CrossAlert_Dialog_Show")
        binding.tvTryDemo.setOnClickListener {
            onDismiss?.invoke()
            dismiss()
        }
        binding.downloadNowLayout.setOnClickListener {
            onAccept?.invoke()
            dismiss()
        }
    }
}
