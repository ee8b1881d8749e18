package com.obrinex.flashlight.ui.main

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.obrinex.flashlight.ui.setting.SettingActivity
import kotlin.jvm.internal.Ref

/**
 * The menu icon opens Settings.
 */
fun MainActivity.openMenu() {
    tracking("MainScr_ButtonSetting_Clicked")
    startActivity(Intent(this, SettingActivity::class.java))
}

/**
 * The "Shortcut" tab: polls the widget's component state on the main looper, then pins the
 * widget or shows the add-widget tutorial (ShortcutStatusRunnable).
 */
fun clickShortCut(activity: MainActivity) {
    val handler = Handler(Looper.getMainLooper())
    handler.post(ShortcutStatusRunnable(activity, Ref.IntRef(), handler))
}
