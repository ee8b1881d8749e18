package update

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.obrinex.flashlight.R
import com.obrinex.flashlight.extension.appUpdateListener
import com.obrinex.flashlight.extension.appUpdateManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import installstate.InstallStateEvent
import materialsnackbar.SnackbarActionListener

class AppUpdateStateListener(val activity: Activity) : InstallStateUpdatedListener {

    override fun a(state: InstallStateEvent) {

        if (state.status() == InstallStatus.DOWNLOADED) {
            try {
                val snackbar =
                    Snackbar.h(
                        activity.findViewById(android.R.id.content),
                        activity.getString(R.string.update_ready)
                    )
                val snackbarLayout = snackbar.i

                val actionText = activity.getString(R.string.install)
                val onClickListener = InstallActionHandler()

                val actionView = (snackbarLayout.getChildAt(0) as SnackbarContentLayout).actionView
                if (TextUtils.isEmpty(actionText)) {
                    actionView.visibility = View.GONE
                    actionView.setOnClickListener(null)
                    snackbar.B = false

                } else {
                    snackbar.B = true
                    actionView.visibility = View.VISIBLE
                    actionView.text = actionText
                    actionView.setOnClickListener(SnackbarActionListener(snackbar, onClickListener))
                }

                val colorUpdate = activity.resources.getColor(R.color.colorGreen)
                (snackbarLayout.getChildAt(0) as SnackbarContentLayout).actionView
                    .setTextColor(colorUpdate)
                snackbar.i()
            } catch (e: Exception) {
                FirebaseCrashlytics.a().b(e)
            }
        } else if (state.status() == InstallStatus.INSTALLED) {
            if (appUpdateListener != null && appUpdateManager != null) {
                appUpdateManager?.a(appUpdateListener!!)
            }
        } else {
            Log.i("Status", "InstallStateUpdatedListener: state: " + state.status())
        }
    }
}
