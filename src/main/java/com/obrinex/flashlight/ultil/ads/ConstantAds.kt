/*
 * Holds the string identifiers that ad code passes to its providers: ad-unit strings in the Google
 * Mobile Ads format, and short numeric strings whose names end in _CROSS. AppOpenManager shows how
 * the two kinds pair up. It loads a Google app-open ad with ID_APP_OPEN_BACK_APP and, when that
 * load fails, builds an EcoAppOpenAd with ID_APP_OPEN_BACK_APP_CROSS.
 */
package com.obrinex.flashlight.ultil.ads

object ConstantAds {
    const val ID_SPLASH="ca-app-pub-0000000000000000/0000000000"
    const val ID_SPLASH2="ca-app-pub-0000000000000000/0000000000"
    const val ID_SPLASH3="ca-app-pub-0000000000000000/0000000000"
    const val ID_TEST_INTER="ca-app-pub-3940256099942544/1033173712"
    const val ID_TEST_OPEN_ADS="ca-app-pub-3940256099942544/9257395921"
    const val ID_TEST_REWARDED="ca-app-pub-3940256099942544/5224354917"
    const val ID_INTER_SPLASH="ca-app-pub-0000000000000000/0000000000"
    const val ID_INTER_SPLASH_2="ca-app-pub-0000000000000000/0000000000"

    const val ID_BANNER_SCREEN_LIGHT="ca-app-pub-0000000000000000/0000000000"
    const val ID_BANNER_FLASH_ALERT="ca-app-pub-0000000000000000/0000000000"
    const val ID_REWARD_LED_TEXT="ca-app-pub-0000000000000000/0000000000"
    const val ID_BANNER_LED_TEXT="ca-app-pub-0000000000000000/0000000000"
    const val ID_BANNER_MORSE_CODE="ca-app-pub-0000000000000000/0000000000"
    const val ID_REWARD_FLASH_ALERT="ca-app-pub-0000000000000000/0000000000"
    const val ID_BANNER_MORE_TOOL="ca-app-pub-0000000000000000/0000000000"
    /**
     * AppOpenManager's init reads this as its Google app-open ad unit. It is declared with val
     * rather than const, so it is read through the object at runtime.
     */
    val ID_APP_OPEN_BACK_APP="ca-app-pub-0000000000000000/0000000000"

    const val ID_INTER_MAIN="ca-app-pub-0000000000000000/0000000000"
    const val ID_BANNER_MAIN="ca-app-pub-0000000000000000/0000000000"
    const val ID_COLLAPSIBLE_BANNER_MAIN="ca-app-pub-0000000000000000/0000000000"
    val ID_BANNER_TEST="ca-app-pub-3940256099942544/6300978111"

    /**
     * Each _CROSS string pairs by name with an ad-unit constant above. In the one shown use it
     * becomes the fallback provider's adId. All values in this object that end in _CROSS, plus the
     * three below, are distinct.
     */
    const val ID_BANNER_MAIN_CROSS="60"
    const val ID_COLLAPSIBLE_BANNER_MAIN_CROSS="61"
    const val ID_REWARD_LED_TEXT_CROSS="63"
    const val ID_BANNER_LED_TEXT_CROSS="64"
    const val ID_BANNER_FLASH_ALERT_CROSS="66"
    const val ID_REWARD_FLASH_ALERT_CROSS="65"
    const val ID_BANNER_SCREEN_LIGHT_CROSS="62"
    const val ID_BANNER_MORE_TOOL_CROSS="67"
    const val ID_INTER_MAIN_CROSS="68"
    const val ID_SPLASH_CROSS="59"
    const val ID_INTER_SPLASH_CROSS="57"
    const val ID_INTER_SPLASH_2_CROSS="58"
    const val ID_INTER_PAYWALL="ca-app-pub-0000000000000000/0000000000"
    const val ID_INTER_PAYWALL_CROSS="69"
    const val ID_APP_OPEN_BACK_APP_CROSS="70"

    /**
     * These three have no Google ad-unit counterpart in this object.
     */
    const val ID_LIST_APP="71"
    const val ID_LIST_APP_LITE="72"
    const val ID_FLOAT="73"
}
