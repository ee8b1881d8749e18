/*
 * Resumes a flexible update that the developer started earlier and that is still in progress,
 * using request code 1000.
 */
package update

import android.app.Activity
import android.content.IntentSender
import com.obrinex.flashlight.extension.appUpdateManager
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class FlexibleUpdateStarter(val activity: Activity) : Function1<AppUpdateInfo, Unit> {

    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        // Any other availability, including UPDATE_AVAILABLE, starts nothing here.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                // Same request code as Main's own flexible update, whose result Main handles.
                appUpdateManager?.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, 1000)
            } catch (e: IntentSender.SendIntentException) {
                // A failed intent send is only printed, and the flow is not retried.
                e.printStackTrace()
            }

        }
    }

}
