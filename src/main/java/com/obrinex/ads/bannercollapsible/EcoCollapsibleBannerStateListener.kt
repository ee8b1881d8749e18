package com.obrinex.ads.bannercollapsible

/**
 * Hears the collapsible banner grow to half the screen and shrink back to banner height.
 */
open class EcoCollapsibleBannerStateListener {
    open fun onExpand() {}
    open fun onCollapse() {}
}
