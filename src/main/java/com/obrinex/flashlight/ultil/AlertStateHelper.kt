/*
 * Reads flash-alert settings from Hawk storage, with each getter returning a fixed default when
 * its key has never been saved. Nothing is written here, so values change only through other code
 * that puts the same keys.
 */
package com.obrinex.flashlight.ultil

import com.obrinex.flashlight.ui.splash.ScriptRateRemote
import com.orhanobut.hawk.Hawk

object AlertStateHelper {
    private var scriptRateList = ArrayList<ScriptRateRemote>()
    fun getBatteryLevel(): Int = Hawk.get("BATTERY_LEVEL", 4)
    fun isVibrateEnabled(): Boolean = Hawk.get("VIBRATE_ENABLE", true)
    fun isSoundEnabled(): Boolean = Hawk.get("SOUND_ENABLE", true)
    fun getFlashingTime(): Int = Hawk.get("FLASHING_TIME", 3)
    fun getFlashingSpeed(): Int = Hawk.get("FLASHING_SPEED", 350)
    fun getSaveListApp(): StringBuilder = Hawk.get("SAVE_LIST_APP", StringBuilder(""))
    /**
     * Reads the IS_FLASH_ALERT_UNLOCKED key and falls back to false.
     */
    fun isBelriTecUnlocked(): Boolean = Hawk.get("IS_FLASH_ALERT_UNLOCKED", false)
    fun isMuteEnabled(): Boolean = Hawk.get("MUTE_ENABLE", true)
    fun getScriptRateList(): ArrayList<ScriptRateRemote> {
        // When nothing is stored, a new default list of three entries is built on each call, with
        // only the first entry flagged true.
        return Hawk.get("LIST_SCRIPT_RATE", ArrayList<ScriptRateRemote>().apply {
            add(ScriptRateRemote("time1", true))
            add(ScriptRateRemote("time2", false))
            add(ScriptRateRemote("time3", false))
        })
    }

    fun isFlashWhenUsing(): Boolean = Hawk.get("FLASH_WHEN_USING", false)
    fun isFlashingPhone(): Boolean = Hawk.get("STATE_FLASH_PHONE", false)
}
