/*
 * Extension helpers for the Christmas paywall that leave for MainActivity or mark the yearly plan
 * as selected.
 */
package com.obrinex.flashlight.paywall.paywall_splash_christmas

import android.content.Intent
import com.obrinex.flashlight.R
import com.obrinex.flashlight.ui.main.MainActivity

internal fun PaywallChristmas84PercentActivity.goToMain() {
    val intent = Intent(this, MainActivity::class.java)
    // NEW_TASK plus CLEAR_TOP opens MainActivity, and finish() then closes the paywall.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    intent.flags = intent.flags or Intent.FLAG_ACTIVITY_CLEAR_TOP

    startActivity(intent)
    finish()

}

/**
 * Sets the yearly product id, highlights its tile and resets the weekly tile.
 */
internal fun PaywallChristmas84PercentActivity.selectYearlyPlan() {
    selectedPlan = "yearly_999"
    mBinding.layoutItem1.background =
        resources.getDrawable(R.drawable.bg_product_pack_selected)
    mBinding.contentText.text = getString(R.string.des_pack_year, yearlyPriceText)
    mBinding.layoutItem2.background =
        resources.getDrawable(R.drawable.bg_product_paywall_84)

}
