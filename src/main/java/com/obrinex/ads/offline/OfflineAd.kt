/*
 * Holds a loaded ad together with the listener it reports to. Equality and hash cover both fields,
 * with the app's hash combined by the usual 31 multiplier and a null listener adding 0.
 */
package com.obrinex.ads.offline

import com.obrinex.ads.model.response.App

class OfflineAd(
    val app: App,
    val listener: EcoAdOfflineListener?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfflineAd) return false

        if (app != other.app) return false
        if (listener != other.listener) return false

        return true
    }

    override fun hashCode(): Int {
        var result = app.hashCode()
        result = 31 * result + (listener?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OfflineAd(app=$app, listenerOffline=$listener)"
    }
}
