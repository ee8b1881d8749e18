package com.obrinex.ads.floatad.type

/**
 * Kind of floating ad; value is what the float-ad request sends. The order matters: the host
 * picks the view by ordinal (icon, icon with headline, image).
 */
enum class FloatAdsType(val value: String) {
    ICON("icon"),
    ICON_HEADLINE("icon_headline"),
    IMAGE("image")
}
