/*
 * Holds an ad id, a type, a list of App entries and a refresh time, all read by Gson from JSON.
 * Every field is private, so within this class only equals, hashCode and toString read them.
 */
package com.obrinex.ads.model.response

import com.google.gson.annotations.SerializedName

internal class Data {
    @SerializedName("adId")
    private var adId = ""

    @SerializedName("adType")
    private var adType = 0

    /**
     * Defaults to an empty list; equality compares the App elements in order through App.equals.
     */
    @SerializedName("apps")
    private var apps: List<App> = listOf()

    @SerializedName("refreshTime")
    private var refreshTime = 0

    override fun hashCode(): Int {
        var result = adId.hashCode()
        result = 31 * result + adType.hashCode()
        result = 31 * result + apps.hashCode()
        result = 31 * result + refreshTime.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Data) return false
        if (adId != other.adId) return false
        if (adType != other.adType) return false
        if (apps != other.apps) return false
        if (refreshTime != other.refreshTime) return false
        return true
    }

    override fun toString(): String =
        "Data(adId=$adId, adType=$adType, apps=$apps, refreshTime=$refreshTime)"
}
