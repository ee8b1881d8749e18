package update

import android.app.Activity
import android.content.IntentSender
import com.obrinex.flashlight.extension.appUpdateManager
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.j_2
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class ImmediateUpdateStarter(val activity: Activity) : Function1<AppUpdateInfo, Unit> {

    override fun invoke(appUpdateInfo: AppUpdateInfo) {

        if (appUpdateInfo.a == UpdateAvailability.UPDATE_AVAILABLE) {
            val appUpdateOptions = run {
                val builder = j_2()
                builder.a = AppUpdateType.IMMEDIATE
                val flags = builder.c
                builder.b = false
                // Marks both options as set.
                builder.c = (2 or (flags.toInt() or 1)).toByte()
                builder.a()
            }
            if (appUpdateInfo.a(appUpdateOptions) != null) {
                try {
                    appUpdateManager!!.e(appUpdateInfo, 0, activity)
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }

        }
    }


}
