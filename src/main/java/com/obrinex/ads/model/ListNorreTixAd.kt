/*
 * Ties an ad id to its list response and an optional listener; the generated equals and hashCode
 * compare all three, the listener included.
 */
package com.obrinex.ads.model

import com.obrinex.ads.listapplite.EcoListNorreTixListener
import com.obrinex.ads.model.response.GetListNorreTixResponse

data class ListNorreTixAd(
    val adId: String,
    val apps: GetListNorreTixResponse,
    val listener: EcoListNorreTixListener?
) {
    override fun toString(): String = "ListNorreTixAd(adId=$adId, apps=$apps, listener=$listener)"
}
