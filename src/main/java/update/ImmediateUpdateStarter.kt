/*
 * Starts an immediate Play update when one is available and the immediate type is allowed.
 * Asset-pack deletion is disallowed and the request code is 1000.
 */
package update

import android.app.Activity
import android.content.IntentSender
import com.obrinex.flashlight.extension.appUpdateManager
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class ImmediateUpdateStarter(val activity: Activity) : Function1<AppUpdateInfo, Unit> {

    override fun invoke(appUpdateInfo: AppUpdateInfo) {

        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            val appUpdateOptions = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
                .setAllowAssetPackDeletion(false)
                .build()
            // The check uses the same options that are passed to the flow, so it starts only if an
            // immediate update with these settings is permitted.
            if (appUpdateInfo.isUpdateTypeAllowed(appUpdateOptions)) {
                try {
                    // The appUpdateManager is asserted non-null here, unlike the safe call in the
                    // flexible starter, so a null manager throws.
                    appUpdateManager!!.startUpdateFlowForResult(appUpdateInfo, activity, appUpdateOptions, 1000)
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }

        }
    }


}
