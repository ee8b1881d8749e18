/*
 * Sends a tracking event, then opens this app's system details settings page, addressed by a
 * package: URI built from the activity's package name; no result is awaited.
 */
package app.lanvatia

import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import com.obrinex.flashlight.ui.lanvatia.LanvaTiaActivity

class ShortcutPermissionAllowAction(private val act: LanvaTiaActivity) : () -> Unit {
    override fun invoke() {
        act.tracking("ShortcutPermission_Allow")
        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.parse("package:" + act.packageName)
        intent.data = uri
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        act.startActivity(intent)
    }
}
