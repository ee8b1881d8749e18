package com.obrinex.flashlight.ui.lanvatia

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.obrinex.flashlight.R

/**
 * The launcher's callback after it pinned the flashlight widget (the request carries
 * "shortcut" = true); it tells the user the widget was added.
 */
class WidgetPinnedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getBooleanExtra("shortcut", false)) {
            Toast.makeText(context, R.string.shortcut_added, Toast.LENGTH_SHORT).show()
        }
    }
}
