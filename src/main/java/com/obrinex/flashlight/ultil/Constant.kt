/*
 * Shared string keys, screen names, numeric type and style codes, a store URL prefix and fallback
 * paywall product JSON. The same key names must be used on both the writing and the reading side
 * of any stored or passed value.
 */
package com.obrinex.flashlight.ultil

object Constant {

    /**
     * Renaming any of these keys stops it from matching values already written under the old name.
     */
    const val RECREATE_MAIN_KEY = "RECREATE_MAIN"
    const val COLOR_KEY = "color"
    const val SPEED_KEY = "speed"
    const val DIRECT_KEY = "direct"
    const val MESSAGE_KEY = "message"
    const val NOTI_PERMISSION_KEY = "NOTI_PER"
    const val MOVE_IAP_FROM_SCREEN_KEY = "MOVE_IAP_FROM_SCREEN"

    const val SPLASH_SCREEN = "Splash"
    const val INAPP_SCREEN = "Inapp"
    const val LED_KEY = "LED"
    const val ALLOW_SHOW_BANNER_SUB_SCREEN_KEY = "ALLOW_SHOW_BANNER_SUB_SCREEN"
    const val IS_SHOWN_RATE_KEY = "IS_SHOWN_RATE"
    const val ACTION_DYNAMIC_KEY = "ACTION_DYNAMIC"
    /**
     * The TYPE and STYLE codes reuse the values 1 and 2, so the two sets cannot be told apart by
     * value alone.
     */
    const val TYPE_ONE = 1
    const val TYPE_TWO = 2
    const val IS_NEW_LAYOUT_SELECT_FLASH_KEY = "IS_NEW_LAYOUT_SELECT_FLASH"
    /**
     * A package name is appended to this prefix to form an app's Play Store details page address.
     */
    const val PLAY_STORE_URL_PREFIX = "https://play.google.com/store/apps/details?id="
    const val COUNT_TURN_OFF_SHOW_IAP_KEY = "COUNT_TURN_OFF_SHOW_IAP"
    const val ALLOW_RATE_KEY = "allow_rate"
    const val SHOWED_TOOL_TIPS_KEY = "showedToolTips"
    const val RECOMMENDED_KEY = "recommended"
    const val ALLOW_SHOW_INTER_PAYWALL_KEY = "allow_show_inter_paywall"
    /**
     * A standard MIME type for plain text content.
     */
    const val MIME_TEXT_PLAIN = "text/plain"
    const val STYLE_ONE = 1
    const val STYLE_TWO = 2
    const val STYLE_THREE = 3
    const val IS_INTRODUCE = "IS_INTRODUCE"

    /**
     * The paywall price packages used while remote config holds no valid ones: each remote-config
     * paywall's own default products, with enough packages for RemoteConfigManager's check.
     */
    const val DEFAULT_PAYWALLS_JSON = """{"paywalls":[
{"screen":"paywall2","pricePks":[{"productId":"week_3days_399","type":"subs","time":"week"}]},
{"screen":"paywall3","pricePks":[{"productId":"week_3days_399","type":"subs","time":"week"},{"productId":"week_nooffer_399","type":"subs","time":"week"}]},
{"screen":"paywall4","pricePks":[{"productId":"week_3days_399","type":"subs","time":"week"},{"productId":"year_3days_999","type":"subs","time":"year"}]},
{"screen":"paywall5","pricePks":[{"productId":"week_3days_399","type":"subs","time":"week"},{"productId":"year_3days_999","type":"subs","time":"year"},{"productId":"lifetime_new_1999","type":"inapp","time":"lifetime"}]}
]}"""

}
