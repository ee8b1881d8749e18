package com.obrinex.flashlight.ui.uninstall

import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.BottomSheetShowListener
import app.ui.FeedbackClickListener
import com.obrinex.flashlight.databinding.BottomSheetFeedbackBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Shows the reasons sheet. Its continue button logs the chosen reasons and opens the system
 * app-info page, where the app can be uninstalled.
 */
fun uninstallApp(activity: UninstallActivity) {
    activity.tracking("UninstallScr_Uninstall_Clicked")
    val dialog = BottomSheetDialog(activity)
    val binding = BottomSheetFeedbackBinding.inflate(activity.layoutInflater)
    dialog.setContentView(binding.root)
    binding.rcvFeedBack.layoutManager = LinearLayoutManager(activity)
    binding.rcvFeedBack.adapter = activity.feedbackAdapter
    binding.buttonContinue.setOnClickListener(FeedbackClickListener(activity, dialog, 1))
    dialog.setOnShowListener(BottomSheetShowListener())
    dialog.show()
}
