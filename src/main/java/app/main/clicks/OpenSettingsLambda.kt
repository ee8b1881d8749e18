/*
 * Handles the click by calling the activity's shareApp extension and nothing more.
 */
package app.main.clicks

import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ui.setting.shareApp

class OpenSettingsLambda(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.shareApp()
    }
}
