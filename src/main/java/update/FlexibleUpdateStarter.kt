package update

import android.app.Activity
import android.content.IntentSender
import com.obrinex.flashlight.extension.appUpdateManager
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability

class FlexibleUpdateStarter(val activity: Activity) : Function1<AppUpdateInfo, Unit> {

    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.a == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                appUpdateManager?.e(appUpdateInfo, 1, activity)
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }

        }
    }

}
