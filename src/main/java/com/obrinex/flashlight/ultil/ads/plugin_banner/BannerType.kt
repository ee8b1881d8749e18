/*
 * Lists the banner layouts that BannerPlugin resolves through BannerConfig.mapOfType.
 */
package com.obrinex.flashlight.ultil.ads.plugin_banner

enum class BannerType {
    Standard,
    INLINE,
    MediumRectangle,
    LargeBanner,
    Adaptive,
    CollapsibleTop,
    CollapsibleBottom
}
