package com.obrinex.flashlight.ultil

import com.orhanobut.hawk.Hawk

/**
 * Flags read from Hawk, where a missing key falls back to the default shown.
 */
object AppStates {
    fun isNewVersion(): Boolean = Hawk.get("NEW_VERSION", false)
    fun isChristmas(): Boolean = Hawk.get("remote_christmas", false)
    fun isCrossBelriTecEnabled(): Boolean = Hawk.get("remote_ux_cross_flash_alert", true)
}
