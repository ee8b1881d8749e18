/*
 * Extension functions that write paywall 03's derived texts. formatTrialEndDate adds the trial or
 * week length to today and renders the result as a day and month string. bindPriceTexts fills the
 * price views from a DetailPrice, using IapHelper for the period unit and trial days.
 */
package com.obrinex.flashlight.ear_money.paywall.screen.paywall03

import com.obrinex.flashlight.R
import com.obrinex.flashlight.ear_money.paywall.IapHelper
import com.iap.model.DetailPrice
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun Paywall03Activity.formatTrialEndDate(trialActive: Boolean): String {
    // This reads as (trialDays ?: 3) when the trial is active and 7 otherwise. For example, an
    // active trial with a null trialDays gives 3, and an inactive trial gives 7.
    val days = if (trialActive) trialDays ?: 3 else 7

    val calendar = Calendar.getInstance().apply {
        // Calendar.add rolls over month and year boundaries, so adding 3 days to the 30th of a
        // 31-day month gives the 2nd of the next month.
        add(Calendar.DAY_OF_MONTH, days)
    }

    val day = calendar.get(Calendar.DAY_OF_MONTH)
    val locale = Locale.getDefault()
    // English ordinal suffix for the day of month
    val formattedDay = if (locale.language == "en") {
        // The days 11, 12 and 13 take "th" even though they end in 1, 2 and 3, while 21, 22 and 23
        // become 21st, 22nd and 23rd.
        if (day in 11..13) {
            "${day}th"
        } else {
            when (day % 10) {
                1 -> "${day}st"
                2 -> "${day}nd"
                3 -> "${day}rd"
                else -> "${day}th"
            }
        }
    } else {
        // Outside English the bare number is used, and string interpolation below turns it into
        // text.
        day
    }

    // The month name is localized through the default locale. An English day 21 yields "21st"
    // followed by the month name, a comma and the year.
    val monthYear = SimpleDateFormat("MMMM, yyyy", locale).format(calendar.time)
    return "$formattedDay $monthYear"
}

fun Paywall03Activity.bindPriceTexts(price: DetailPrice) {
    val unitDesc = IapHelper.getPeriodUnit(this, price)
    // unitShort is used only in the introductory-price text below.
    val unitShort = IapHelper.getTrialDays(price)

    with(binding) {
        tvPrice1.text = price.currencyCode
        tvPrice2.text = getString(R.string.s_s, price.currencyCode, unitDesc?.lowercase())

        // A price with an introductory offer gets the free-trial wording, and any other price gets
        // the "only" wording.
        if (price.hasIntroductoryPrice()) {
            tvDetailPrice.text = getString(
                R.string.free_for_first_s_days_then_s,
                unitShort.toString(),
                "${price.currencyCode}/$unitDesc".lowercase()
            )
        } else {
            tvDetailPrice.text = getString(R.string.only_s_s, price.currencyCode, unitDesc?.lowercase())
        }
    }
}
