/*
 * Describes one banner ad setup that Gson reads from JSON, with keys named by the SerializedName
 * annotations. Every field is nullable, so a key missing from the JSON leaves null. The type
 * string is turned into a BannerType by looking it up in mapOfType, which is keyed by the TYPE
 * constants.
 */
package com.obrinex.flashlight.ultil.ads.plugin_banner

import com.google.gson.annotations.SerializedName

data class BannerConfig(
    @SerializedName("ad_unit_id")
    val adUnitId: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("refresh_rate_sec")
    val refreshRateSec: Int?,
    @SerializedName("cb_fetch_interval_sec")
    val cbFetchIntervalSec: Int?
) {
    companion object {
        const val TYPE_STANDARD = "standard"
        const val TYPE_LARGE_BANNER = "large_banner"
        const val TYPE_MEDIUM_RECTANGLE = "medium_rectangle"
        const val TYPE_ADAPTIVE = "adaptive"
        const val TYPE_INLINE = "inline"
        const val TYPE_COLLAPSIBLE_TOP = "collapsible_top"
        const val TYPE_COLLAPSIBLE_BOTTOM = "collapsible_bottom"

        /**
         * Keys must match exactly, so "collapsible_bottom" gives BannerType.CollapsibleBottom,
         * while an unrecognised string has no entry and a lookup returns null.
         */
        val mapOfType = mapOf(
            TYPE_STANDARD to BannerType.Standard,
            TYPE_LARGE_BANNER to BannerType.LargeBanner,
            TYPE_MEDIUM_RECTANGLE to BannerType.MediumRectangle,
            TYPE_ADAPTIVE to BannerType.Adaptive,
            TYPE_INLINE to BannerType.INLINE,
            TYPE_COLLAPSIBLE_TOP to BannerType.CollapsibleTop,
            TYPE_COLLAPSIBLE_BOTTOM to BannerType.CollapsibleBottom,
        )
    }
}
