/*
 * Extension functions on PaywallNewYearActivity that drive its two-tab subscription picker and
 * stop its countdown executor. selectWeeklyTab and selectYearlyTab each set selectedProductId,
 * move the highlight background to the chosen tab, rewrite the price text and then call
 * setTabDescription, which moves and relabels the badge over that tab. All of them read activity
 * state (offerToken, the price texts, weeklyPrice, yearlyPrice), so that state should be filled
 * before a tab is selected. hideOptionViews replaces the toggle, trial counter and badge with the
 * gift image.
 */
package com.obrinex.flashlight.paywall.paywall_new_year

import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import com.obrinex.flashlight.R
import com.obrinex.flashlight.extension.hideView
import com.obrinex.flashlight.extension.showView

fun PaywallNewYearActivity.hideOptionViews() {
    mBinding.layoutToggle.hideView()
    mBinding.layoutCountTrial.hideView()
    mBinding.txtDesTabIap.hideView()
    mBinding.imgBgGift.showView()
}

/**
 * Stops the countdown executor only if it exists and is still running; shutdownNow interrupts
 * running tasks and drops queued ones, and a null executor makes this a no-op.
 */
fun PaywallNewYearActivity.shutdownExecutor() {
    countdownExecutor?.apply {
        if (!isShutdown) {
            shutdownNow()
        }
    }
}

fun PaywallNewYearActivity.selectWeeklyTab() {
    mBinding.txtDesTabIap.showView()
    selectedProductId = "weekly3days_freetrial"
    mBinding.tabWeekly.background =
        resources.getDrawable(R.drawable.bg_select_tab_paywall_new_year)

    // With a non-empty offer token the trial switch is checked and the trial wording is formatted
    // with weeklyPriceText; a null or empty token falls back to the plain weekly wording.
    if (!offerToken.isNullOrEmpty()) {
        mBinding.swEnableTrial.isChecked = true
        mBinding.txtContentIap.text =
            getString(R.string.des_pack_week_three_trial, weeklyPriceText)
    } else {
        mBinding.txtContentIap.text = getString(R.string.des_pack_week, weeklyPriceText)
    }

    mBinding.tabYear.background = null
    setTabDescription(true)
}

fun PaywallNewYearActivity.selectYearlyTab() {
    // With an offer token only the trial switch is unchecked; without one the badge is hidden
    // here, though setTabDescription below may still rewrite its text.
    if (!offerToken.isNullOrEmpty()) {
        mBinding.swEnableTrial.isChecked = false
    } else {
        mBinding.txtDesTabIap.hideView()
    }
    selectedProductId = "yearly_999"
    mBinding.tabYear.background =
        resources.getDrawable(R.drawable.bg_select_tab_paywall_new_year)
    mBinding.tabWeekly.background = null
    mBinding.txtContentIap.text = getString(R.string.des_pack_year, yearlyPriceText)
    setTabDescription(false)
}

/**
 * The early return fires only when both prices are exactly 0.0, so one loaded price is enough to
 * proceed.
 */
fun PaywallNewYearActivity.setTabDescription(isWeek: Boolean) {
    Log.d("PAYWALL", "setTabDescription: $isWeek")

    // Ensure weekly and yearly prices have been initialized before using them
    if (weeklyPrice == 0.0 && yearlyPrice == 0.0) return

    // Obtain and modify layout parameters
    val layoutParams =
        mBinding.txtDesTabIap.layoutParams as ConstraintLayout.LayoutParams

    // Bias runs from 0 to 1 across the badge's constraints, so 0.3 sits it toward the weekly side
    // and 0.7 toward the yearly side.
    if (isWeek) {
        layoutParams.apply { horizontalBias = 0.3f }
        mBinding.txtDesTabIap.text = getString(R.string.saved_per_s, promoText)
    } else {
        layoutParams.apply { horizontalBias = 0.7f }
        mBinding.txtDesTabIap.text =
            getString(R.string.free_trial)
    }

    // Set the modified layout parameters back to the view
    mBinding.txtDesTabIap.layoutParams = layoutParams
}
