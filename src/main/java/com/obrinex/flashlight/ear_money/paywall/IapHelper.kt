package com.obrinex.flashlight.ear_money.paywall

import android.content.Context
import com.obrinex.flashlight.R
import com.iap.model.DetailPrice
import java.util.Locale

/**
 * Reads the billing periods IAPEco puts in a DetailPrice: `title` holds the period of the
 * recurring phase (ISO 8601, e.g. "P1W"; an in-app plan's title has none) and `introductoryPrice`
 * the free-trial period. The paywalls call these under other names too, which point at them:
 * the period unit and the subscription period are the recurring period's name.
 */
object IapHelper {

    /** "Week", "Month" or "Year" for the recurring period; null when there is none. */
    fun periodName(context: Context, price: DetailPrice?): String? {
        val period = price?.title ?: return null
        return when {
            period.endsWith("W") -> context.getString(R.string.week)
            period.endsWith("M") -> context.getString(R.string.month)
            period.endsWith("Y") -> context.getString(R.string.year)
            else -> null
        }
    }

    /** Days of the free trial, e.g. 3 for "P3D" and 7 for "P1W"; 0 without a trial. */
    fun getTrialDays(price: DetailPrice?): Int {
        val period = price?.introductoryPrice ?: return 0
        val count = period.filter { it.isDigit() }.toIntOrNull() ?: return 0
        return when {
            period.endsWith("D") -> count
            period.endsWith("W") -> count * 7
            period.endsWith("M") -> count * 30
            else -> 0
        }
    }

    fun getPeriodName(context: Context, price: DetailPrice?): String? = periodName(context, price)
    fun getPeriodUnit(context: Context, price: DetailPrice?): String? = periodName(context, price)
    fun getSubscriptionPeriod(context: Context, price: DetailPrice?): String? = periodName(context, price)
    fun trialDays(price: DetailPrice?): Int = getTrialDays(price)
    fun getTrialPeriodDays(price: DetailPrice?): Int = getTrialDays(price)

    /** The formatted price split into `periods` parts, e.g. "$9.99" over 52 gives "$0.19". */
    fun priceForPeriods(periods: Int, formattedPrice: String): String {
        val number = Regex("\\d+([.,]\\d+)?").find(formattedPrice) ?: return formattedPrice
        val amount = number.value.replace(',', '.').toDoubleOrNull() ?: return formattedPrice
        return formattedPrice.replaceRange(number.range, String.format(Locale.US, "%.2f", amount / periods))
    }

    fun dividePrice(periods: Int, formattedPrice: String): String = priceForPeriods(periods, formattedPrice)
}
