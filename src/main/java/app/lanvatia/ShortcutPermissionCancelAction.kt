/*
 * Sends one tracking event for the cancel choice of the shortcut permission prompt.
 */
package app.lanvatia

import com.obrinex.flashlight.ui.lanvatia.LanvaTiaActivity

class ShortcutPermissionCancelAction(private val act: LanvaTiaActivity) : () -> Unit {
    override fun invoke() {
        act.tracking("ShortcutPermission_Cancel")
    }
}
