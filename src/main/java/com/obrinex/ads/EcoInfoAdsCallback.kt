package com.obrinex.ads

/**
 * Events of the "about this ad" info views: the user asked about the ad or chose to remove all
 * ads (apps open their paywall). Both default to no-ops.
 */
open class EcoInfoAdsCallback {
    open fun onAboutAdsClicked() {}
    open fun onRemoveAllAdsClicked() {}
}
