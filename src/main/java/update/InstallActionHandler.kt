package update

import android.view.View
import com.obrinex.flashlight.extension.appUpdateManager

/**
 * The "Install" action of the update-ready bar: installs the downloaded update (the app restarts).
 */
class InstallActionHandler : View.OnClickListener {
    override fun onClick(view: View) {
        appUpdateManager?.completeUpdate()
    }
}
