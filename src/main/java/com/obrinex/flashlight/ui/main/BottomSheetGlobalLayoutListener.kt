/*
 * Sizes the bottom sheet's peek height and the feature row's margins once, after a layout pass has
 * given layoutBottomSheet a real height. The listener removes itself on its first call. It then
 * picks a height ratio and a top margin from the purchase state and seekBarEnabled, and passes
 * them to setBottomSheetHeight and setFeatureMargins.
 */
package com.obrinex.flashlight.ui.main

import android.view.ViewTreeObserver

import com.intuit.sdp.R

import kotlin.math.roundToInt

class BottomSheetGlobalLayoutListener(
    private val activity: MainActivity,
    private val topMargin: Float,
    private val leftMargin: Float,
    private val rightMargin: Float
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        activity.mBinding.bottomSheet.layoutBottomSheet.viewTreeObserver
            .removeOnGlobalLayoutListener(this)
        if (activity.isPurchase()) {
            // With a 1000 px sheet, a purchased user without the seekbar gets a 480 px peek; every
            // other case gets 560 px.
            val heightRatio = if (!activity.seekBarEnabled) 0.48 else 0.56
            val topMarginValue = if (activity.seekBarEnabled) topMargin.roundToInt()
            else activity.resources.getDimension(R.dimen._5sdp).toInt()
            activity.setBottomSheetHeight(heightRatio)
            activity.setFeatureMargins(topMarginValue, leftMargin.roundToInt(), rightMargin.roundToInt())
        } else {
            activity.setBottomSheetHeight(0.56)
            val topMarginValue = activity.resources.getDimension(R.dimen._5sdp).toInt()
            activity.setFeatureMargins(topMarginValue, leftMargin.roundToInt(), rightMargin.roundToInt())
        }
    }
}
