/*
 * Builds a launcher ShortcutInfo from an id, a short label, a drawable resource icon and the
 * intent it launches.
 */
package com.obrinex.flashlight.shortcut

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon
import android.os.Build
import androidx.annotation.RequiresApi
import com.obrinex.flashlight.ui.main.MainActivity

object ShortcutUtils {
    /**
     * Callers must check the API level first, because ShortcutInfo exists only from Android 7.1
     * (N_MR1).
     */
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    fun buildShortcut(
        mActivity: MainActivity, intent: Intent, name: String, icon: Int, id: String
    ): ShortcutInfo {
        return ShortcutInfo.Builder(mActivity, id)
            .setShortLabel(name)
            .setIcon(Icon.createWithResource(mActivity, icon))
            .setIntent(intent)
            .build()
    }
}
