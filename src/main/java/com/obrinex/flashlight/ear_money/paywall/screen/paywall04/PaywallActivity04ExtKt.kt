/*
 * Applies a product choice on paywall 04. It stores the index and toggles the two product views.
 * It then picks the matching price and rewrites the continue label and price description, with
 * trial wording when the price has an introductory offer.
 */
package com.obrinex.flashlight.ear_money.paywall.screen.paywall04

import com.obrinex.flashlight.R
import com.obrinex.flashlight.ear_money.paywall.IapHelper

fun PaywallActivity04.selectProduct(index: Int) {
    selectedProductIndex = index

    // Only 0 and 1 change the views, but the price lookup below treats any index other than 0 as
    // the secondary product.
    when (index) {
        0 -> {
            binding.product1.setSelectedProduct(true)
            binding.product2.setSelectedProduct(false)
        }

        1 -> {
            binding.product1.setSelectedProduct(false)
            binding.product2.setSelectedProduct(true)
        }
    }

    val price = if (index == 0) primaryPrice else secondaryPrice
    // price can still be null here if it has not loaded, and it is passed on as it is.
    val unitDesc = IapHelper.getPeriodUnit(this, price)
    val trialDaysShort = IapHelper.getTrialDays(price)

    // The == true comparison sends a null price to the else branch.
    if (price?.hasIntroductoryPrice() == true) {
        // A trial of 3 days becomes the string "3" inside the get_s_day_free_trial text.
        binding.tvContinue.text = getString(R.string.get_s_day_free_trial, trialDaysShort.toString())
        binding.tvPriceDescription.text = getString(
            R.string.s_after_s_day_trial,
            "${price.currencyCode}/${unitDesc?.lowercase()}",
            trialDaysShort.toString()
        )
    } else {
        // The label goes back to the plain continue text whenever there is no introductory offer.
        binding.tvContinue.text = getString(R.string.sContinue)
        when (price?.price) {
            primaryProductId -> {
                binding.tvPriceDescription.text = getString(
                    R.string.s_s,
                    price!!.currencyCode,
                    unitDesc?.lowercase()
                )
            }

            secondaryProductId -> {
                binding.tvPriceDescription.text = getString(
                    R.string.s_s,
                    price!!.currencyCode,
                    unitDesc?.lowercase()
                )
            }

            else -> {
                // A null price also ends here, because its price is null and matches neither
                // product ID, so the description is cleared.
                binding.tvPriceDescription.text = ""
            }
        }
    }
}
