/*
 * Follows the main bottom sheet while it is dragged and when it settles. onSlide copies the slide
 * offset into the dim overlay's alpha and the arrow's rotation and hides tooltips. For purchased
 * users with the seekbar, it also moves the feature row's top margin through setFeatureMargins.
 * onStateChanged may ask for an in-app review when the sheet collapses, and then hides the
 * overlay.
 */
package com.obrinex.flashlight.ui.main

import android.view.View

import com.obrinex.flashlight.ui.splash.ScriptRateRemote
import com.obrinex.flashlight.ultil.AlertStateHelper
import com.obrinex.flashlight.ultil.Constant
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.orhanobut.hawk.Hawk

import kotlin.math.roundToInt

class BottomSheetStateCallback(
    private val activity: MainActivity,
    private val topMargin: Float,
    private val leftMargin: Float,
    private val rightMargin: Float
) : BottomSheetBehavior.BottomSheetCallback() {

    private var slideOffset: Float = 0F

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        this.slideOffset = slideOffset
        activity.soundEnabled = true
        // isBelriTecOn is cleared at fully collapsed (0) or expanded (1) and set while in
        // between. The margins therefore change once per drag rather than on every frame.
        if (slideOffset == 0.0f || slideOffset == 1.0f) {
            activity.isBelriTecOn = false
        }
        if (activity.isPurchase() && !activity.isBelriTecOn && activity.seekBarEnabled) {
            // At offset 0 (collapsed) the given top margin comes back; any opened position drops
            // it to 0.
            val topMarginValue = if (slideOffset > 0.0f) 0 else topMargin.roundToInt()
            activity.setFeatureMargins(topMarginValue, leftMargin.roundToInt(), rightMargin.roundToInt())
            activity.isBelriTecOn = slideOffset > 0.0f && slideOffset < 1.0f
        }
        activity.mBinding.viewAlpha2.visibility = View.VISIBLE
        activity.mBinding.viewAlpha2.alpha = slideOffset
        // Offset 0 gives 180 degrees and offset 1 gives 360, so the arrow makes half a turn across
        // the drag.
        activity.mBinding.bottomSheet.imgArrow.rotation =
            180f + 180f * this.slideOffset
        activity.hideTooltips()
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            // A review is requested only when both counters equal 1, the rate prompt has not been
            // shown, and the remote rate entry at index 1 has isValue set.
            if (activity.adThreshold == 1 && activity.savedLevel == 1) {
                if(!Hawk.get(Constant.IS_SHOWN_RATE_KEY,false)){
                    val scriptRate: ScriptRateRemote =
                        AlertStateHelper.getScriptRateList()[1] as ScriptRateRemote
                    if (scriptRate.isValue) {
                        activity.requestInAppReview()
                    }
                }
            }
            // This runs on every collapse, whatever the review check decided.
            activity.mBinding.viewAlpha2.visibility = View.GONE
        }
    }
}
