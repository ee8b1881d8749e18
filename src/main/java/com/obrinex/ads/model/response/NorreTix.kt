/*
 * Holds one entry of the app list that ListNorreTixAdapter shows, read by Gson from JSON; the
 * adapter reads headline, rating, appSize and iconUrl. description and totalDownloads are private
 * and only feed equals, hashCode and toString, which cover all seven fields.
 */
package com.obrinex.ads.model.response

import com.google.gson.annotations.SerializedName

class NorreTix {
    @SerializedName("description")
    private var description = ""

    @SerializedName("totalDownloads")
    private var totalDownloads = 0.0

    @SerializedName("headline")
    var headline = ""

    @SerializedName("rating")
    var rating = 0.0

    /**
     * Kept as a string; the adapter appends " MB", so "12.5" shows as "12.5 MB".
     */
    @SerializedName("appSize")
    var appSize = ""

    @SerializedName("icon")
    var iconUrl = ""

    @SerializedName("linkTracking")
    var linkTracking = ""

    override fun hashCode(): Int {
        var result = description.hashCode()
        result = 31 * result + totalDownloads.hashCode()
        result = 31 * result + headline.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + appSize.hashCode()
        result = 31 * result + iconUrl.hashCode()
        result = 31 * result + linkTracking.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other !is NorreTix) return false
        if (description != other.description) return false
        // compareTo keeps Double equality consistent with the Double.hashCode used in hashCode, so
        // two NaN values compare equal; the same holds for rating below.
        if (totalDownloads.compareTo(other.totalDownloads) != 0) return false
        if (headline != other.headline) return false
        if (rating.compareTo(other.rating) != 0) return false
        if (appSize != other.appSize) return false
        if (iconUrl != other.iconUrl) return false
        if (linkTracking != other.linkTracking) return false

        return true
    }

    /**
     * Uses labels such as appDescription and appRating rather than the property names in this
     * class.
     */
    override fun toString(): String =
        "NorreTix(appDescription=$description, appDownload=$totalDownloads, appHeadline=$headline, appRating=$rating, appSize=$appSize, iconUrl=$iconUrl, linkTracking=$linkTracking)"
}
