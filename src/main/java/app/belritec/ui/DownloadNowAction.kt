package app.belritec.ui

import com.obrinex.flashlight.flash_alert.main_flash_alert.BelriTecActivity
import com.obrinex.flashlight.ui.main.openBelriTecApp

class DownloadNowAction(
    private val activity: BelriTecActivity
) : () -> Unit {
    /**
     * Logs the event before handing off to openBelriTecApp with this activity.
     */
    override fun invoke() {
        activity.tracking("Download now flash alert")
        activity.openBelriTecApp(activity)
    }
}
