/*
 * Holds one app ad as read by Gson from a JSON response, with @SerializedName mapping JSON keys
 * onto differently named properties, such as horizontalImage onto appBanner. Every field has a
 * default, which stays in place when its key is absent. equals, hashCode and toString all cover
 * the same thirteen fields, including the three private ones, which nothing else in the class
 * reads.
 */
package com.obrinex.ads.model.response

import com.google.gson.annotations.SerializedName

class App {
    @SerializedName("refreshTime")
    private var refreshTime = 0

    @SerializedName("horizontalImage")
    var appBanner: String? = null

    @SerializedName("description")
    var appDescription = ""

    @SerializedName("totalDownloads")
    var appDownload = 0.0

    @SerializedName("headline")
    var appHeadline = ""

    @SerializedName("rating")
    var appRating = 0.0

    @SerializedName("screenshotCollection")
    private var appScreenshots: List<String>? = null

    @SerializedName("appSize")
    var appSize = ""

    @SerializedName("appTitle")
    private var appTitle = ""

    @SerializedName("horizontalVideo")
    var appVideo: AppVideo? = null

    @SerializedName("icon")
    var iconUrl = ""

    @SerializedName("linkTracking")
    var linkTracking = ""

    @SerializedName("cta")
    var ctaContent = ""

    override fun hashCode(): Int {
        // Seeds with refreshTime and folds in each later field as 31 * result + hash, counting a
        // null as 0; Int overflow just wraps.
        var result = refreshTime
        result = 31 * result + (appBanner?.hashCode() ?: 0)
        result = 31 * result + appDescription.hashCode()
        result = 31 * result + appDownload.hashCode()
        result = 31 * result + appHeadline.hashCode()
        result = 31 * result + appRating.hashCode()
        result = 31 * result + (appScreenshots?.hashCode() ?: 0)
        result = 31 * result + appSize.hashCode()
        result = 31 * result + appTitle.hashCode()
        result = 31 * result + (appVideo?.hashCode() ?: 0)
        result = 31 * result + iconUrl.hashCode()
        result = 31 * result + linkTracking.hashCode()
        result = 31 * result + ctaContent.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        // There is no identity shortcut, and because App is final, the is check admits only App
        // instances.
        if (other !is App) return false
        if (refreshTime != other.refreshTime) return false
        if (appBanner != other.appBanner) return false
        if (appDescription != other.appDescription) return false
        // The doubles compare through compareTo, so NaN equals NaN and 0.0 differs from -0.0,
        // which matches the Double.hashCode used above.
        if (appDownload.compareTo(other.appDownload) != 0) return false
        if (appHeadline != other.appHeadline) return false
        if (appRating.compareTo(other.appRating) != 0) return false
        if (appScreenshots != other.appScreenshots) return false
        if (appSize != other.appSize) return false
        if (appTitle != other.appTitle) return false
        if (appVideo != other.appVideo) return false
        if (iconUrl != other.iconUrl) return false
        if (linkTracking != other.linkTracking) return false
        if (ctaContent != other.ctaContent) return false

        return true
    }

    /**
     * Prints the private fields too, under property names rather than JSON keys, such as appBanner
     * for horizontalImage.
     */
    override fun toString(): String =
        "App(refreshTime=$refreshTime, appBanner=$appBanner, appDescription=$appDescription, appDownload=$appDownload, appHeadline=$appHeadline, appRating=$appRating, appScreenshots=$appScreenshots, appSize=$appSize, appTitle=$appTitle, appVideo=$appVideo, iconUrl=$iconUrl, linkTracking=$linkTracking, ctaContent=$ctaContent)"
}
