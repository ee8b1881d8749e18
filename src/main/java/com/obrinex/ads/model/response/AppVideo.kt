/*
 * Holds a video description read by Gson from JSON: playback flags, video and thumbnail URLs, and
 * a width and height. App refers to it through appVideo, and App's equals and hashCode rely on the
 * equals and hashCode here, which cover all seven fields.
 */
package com.obrinex.ads.model.response

import com.google.gson.annotations.SerializedName

class AppVideo {
    @SerializedName("autoPlay")
    var autoPlay = false

    @SerializedName("mediaControl")
    var mediaControl = false

    @SerializedName("mute")
    var mute = false

    @SerializedName("videoUrl")
    var videoUrl = ""

    @SerializedName("thumbnailUrl")
    var thumbnailUrl = ""

    @SerializedName("videoWidth")
    var videoWidth =0

    @SerializedName("videoHeight")
    var videoHeight = 0

    override fun hashCode(): Int {
        // Boolean.hashCode is 1231 for true and 1237 for false, so autoPlay = true seeds result
        // with 1231.
        var result = autoPlay.hashCode()
        result = 31 * result + mediaControl.hashCode()
        result = 31 * result + mute.hashCode()
        result = 31 * result + videoUrl.hashCode()
        result = 31 * result + thumbnailUrl.hashCode()
        result = 31 * result + videoWidth.hashCode()
        result = 31 * result + videoHeight.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other !is AppVideo) return false
        if (autoPlay != other.autoPlay) return false
        if (mediaControl != other.mediaControl) return false
        if (mute != other.mute) return false
        if (videoUrl != other.videoUrl) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (videoWidth != other.videoWidth) return false
        if (videoHeight != other.videoHeight) return false
        return true
    }


    /**
     * Labels videoUrl as url and thumbnailUrl as preview, so the printed names match neither the
     * property names nor the JSON keys.
     */
    override fun toString(): String =
        "AppVideo(autoPlay=$autoPlay, mediaControl=$mediaControl, mute=$mute, url=$videoUrl, preview=$thumbnailUrl, videoWidth=$videoWidth, videoHeight=$videoHeight)"
}
