package com.iap.model

/**
 * 价格模型
 */
class DetailPrice {

    var price: String? = null
    var currencyCode: String? = null
    var title: String? = null
    var introductoryPrice: String? = null
    var subscriptionPeriod: String? = null
    var introductoryPricePeriod: String? = null
    var priceAmountMicros: Long? = null
    var introductoryPriceAmountMicros: Long? = null
    var introductoryPriceCycles: Int? = null


    /**
     * True only when both subscriptionPeriod and introductoryPricePeriod are non-empty; null
     * counts as empty.
     */
    fun hasNoPeriods(): Boolean {
        return !subscriptionPeriod.isNullOrEmpty() &&
                !introductoryPricePeriod.isNullOrEmpty()
    }

    fun hasIntroductoryPrice(): Boolean {
        return !introductoryPrice.isNullOrEmpty()
    }

    /**
     * The price of a first offer phase, which the price loader keeps in subscriptionPeriod (with
     * its period in introductoryPricePeriod); hasOfferPrice is hasNoPeriods.
     */
    val offerPrice: String? get() = subscriptionPeriod

    fun hasOfferPrice(): Boolean = hasNoPeriods()

}
