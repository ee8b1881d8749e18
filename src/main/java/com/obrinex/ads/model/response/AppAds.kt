/*
 * Holds an ad read by Gson from JSON: reward settings, an HTML string, an optional background
 * value, and timing and close flags. equals and hashCode cover all eight fields, adType included,
 * though it is private and set only by Gson.
 */
package com.obrinex.ads.model.response

import com.google.gson.annotations.SerializedName

class AppAds {

    @SerializedName("adType")
    private var adType = 0

    @SerializedName("rewardType")
    var rewardType: String = ""

    @SerializedName("rewardAmount")
    var rewardAmount: Int = 0

    @SerializedName("htmlStr")
    var htmlData: String = ""

    /**
     * This is the only nullable field; hashCode counts null as 0, and equals compares it with
     * null-safe ==.
     */
    @SerializedName("background_ads")
    var backgroundAds: String? = null

    @SerializedName("refreshTime")
    var refreshTime = 0

    @SerializedName("countDown")
    var countDown = 0

    @SerializedName("autoClose")
    var autoClose = false


    override fun hashCode(): Int {
        var result = adType.hashCode()
        result = 31 * result + rewardType.hashCode()
        result = 31 * result + rewardAmount.hashCode()
        result = 31 * result + htmlData.hashCode()
        result = 31 * result + (backgroundAds?.hashCode() ?: 0)
        result = 31 * result + refreshTime.hashCode()
        result = 31 * result + countDown.hashCode()
        result = 31 * result + autoClose.hashCode()
        return result
    }


    override fun equals(other: Any?): Boolean {
        if (other !is AppAds) return false
        if (adType != other.adType) return false
        if (rewardType != other.rewardType) return false
        if (rewardAmount != other.rewardAmount) return false
        if (htmlData != other.htmlData) return false
        if (backgroundAds != other.backgroundAds) return false
        if (refreshTime != other.refreshTime) return false
        if (countDown != other.countDown) return false
        if (autoClose != other.autoClose) return false
        return true
    }

    /**
     * Prints only four fields and labels htmlData as data, so two objects that differ in
     * backgroundAds, refreshTime, countDown or autoClose print the same.
     */
    override fun toString(): String {
        return "AppAds(adType=$adType, rewardType='$rewardType', rewardAmount=$rewardAmount, data='$htmlData')"
    }
}
