/*
 * Receives a loaded ListNorreTixAd or an error text; both default to no-ops.
 */
package com.obrinex.ads.listapplite

import com.obrinex.ads.model.ListNorreTixAd

open class EcoListNorreTixListener {
    open fun onAdLoaded(list: ListNorreTixAd) {}
    open fun onError(error: String) {}
}
