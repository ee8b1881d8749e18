package update

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.obrinex.flashlight.R
import com.obrinex.flashlight.extension.appUpdateListener
import com.obrinex.flashlight.extension.appUpdateManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AppUpdateStateListener(val activity: Activity) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {

        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            try {
                val snackbar =
                    Snackbar.make(
                        activity.findViewById<View>(android.R.id.content)!!,
                        activity.getString(R.string.update_ready),
                        Snackbar.LENGTH_INDEFINITE
                    )
                val snackbarLayout = snackbar.view as ViewGroup

                val actionText = activity.getString(R.string.install)
                val onClickListener = InstallActionHandler()

                // An empty text hides the action; otherwise the install button runs the handler
                // and closes the bar.
                snackbar.setAction(actionText, onClickListener)

                val colorUpdate = activity.resources.getColor(R.color.colorGreen)
                (snackbarLayout.getChildAt(0) as SnackbarContentLayout).actionView
                    .setTextColor(colorUpdate)
                snackbar.show()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } else if (state.installStatus() == InstallStatus.INSTALLED) {
            if (appUpdateListener != null && appUpdateManager != null) {
                appUpdateManager?.unregisterListener(appUpdateListener!!)
            }
        } else {
            Log.i("Status", "InstallStateUpdatedListener: state: " + state.installStatus())
        }
    }
}
