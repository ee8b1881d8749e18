/*
 * Shares the app as plain text via ACTION_SEND: the store URL prefix joined to this package name,
 * started directly without a chooser.
 */
package com.obrinex.flashlight.ui.setting

import android.content.Intent
import com.obrinex.flashlight.base.BaseActivity
import com.obrinex.flashlight.ultil.Constant

fun BaseActivity<*>.shareApp() {
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(Intent.EXTRA_TEXT, Constant.PLAY_STORE_URL_PREFIX + packageName)
    shareIntent.type = Constant.MIME_TEXT_PLAIN
    startActivity(shareIntent)
}
