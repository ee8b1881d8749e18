/*
 * Holds a floating ad's tracking link, icon, name and image as read by Gson, with every string
 * nullable and defaulting to null. equals, hashCode and toString cover all five fields.
 */
package com.obrinex.ads.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FloatAdResponse {

    @SerializedName("refreshTime")
    @Expose
    var refreshTime = 0

    @SerializedName("linkTracking")
    @Expose
    var linkTracking: String? = null

    @SerializedName("icon")
    @Expose
    var iconUrl: String? = null

    /**
     * The JSON key headline lands in appName, and horizontalImage lands in imageUrl below.
     */
    @SerializedName("headline")
    @Expose
    var appName: String? = null

    @SerializedName("horizontalImage")
    @Expose
    var imageUrl: String? = null


    override fun hashCode(): Int {
        var result = refreshTime
        result = 31 * result + (linkTracking?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (appName?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other !is FloatAdResponse) return false
        if (refreshTime != other.refreshTime) return false
        if (linkTracking != other.linkTracking) return false
        if (iconUrl != other.iconUrl) return false
        if (appName != other.appName) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    override fun toString(): String =
        "FloatAdResponse(refreshTime=$refreshTime, linkTracking=$linkTracking, iconUrl=$iconUrl, appName=$appName, imageUrl=$imageUrl)"
}
