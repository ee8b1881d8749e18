package com.obrinex.flashlight.ui.main

import android.content.Intent
import com.obrinex.flashlight.ui.lanvatia.LanvaTiaActivity
import com.obrinex.flashlight.ui.setting.SettingActivity

/**
 * The menu icon opens Settings.
 */
fun MainActivity.openMenu() {
    tracking("MainScr_ButtonSetting_Clicked")
    startActivity(Intent(this, SettingActivity::class.java))
}

/**
 * The "Shortcut" tab opens the shortcut tools (more tools): the flashlight on the notification
 * bar and on the home screen.
 */
fun clickShortCut(activity: MainActivity) {
    activity.startActivity(Intent(activity, LanvaTiaActivity::class.java))
}
