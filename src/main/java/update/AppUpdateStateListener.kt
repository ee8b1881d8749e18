/*
 * Reacts to Play in-app update install states for one activity. When the download finishes, it
 * shows an indefinite snackbar whose install action goes through SnackbarActionListener to an
 * InstallActionHandler. Once the update is installed, it unregisters the shared update listener
 * from the shared manager, and other states are only logged. Any exception raised while building
 * the snackbar is recorded in Crashlytics instead of being thrown.
 */
package update

import android.app.Activity
import android.text.TextUtils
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
import materialsnackbar.SnackbarActionListener

class AppUpdateStateListener(val activity: Activity) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {

        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            try {
                // The findViewById result is asserted non-null, so a missing content view throws
                // inside the try and is recorded.
                val snackbar =
                    Snackbar.make(
                        activity.findViewById<View>(android.R.id.content)!!,
                        activity.getString(R.string.update_ready),
                        Snackbar.LENGTH_INDEFINITE
                    )
                val snackbarLayout = snackbar.view as ViewGroup

                val actionText = activity.getString(R.string.install)
                val onClickListener = InstallActionHandler()

                // Child 0 of the snackbar view is cast to SnackbarContentLayout. If the cast
                // fails, it throws and the catch below records it.
                val actionView = (snackbarLayout.getChildAt(0) as SnackbarContentLayout).actionView
                // An empty action label hides the button and clears its click listener.
                if (TextUtils.isEmpty(actionText)) {
                    actionView.visibility = View.GONE
                    actionView.setOnClickListener(null)

                } else {
                    actionView.visibility = View.VISIBLE
                    actionView.text = actionText
                    // SnackbarActionListener receives both the snackbar and the handler.
                    actionView.setOnClickListener(SnackbarActionListener(snackbar, onClickListener))
                }

                // Applied after the branch, so the action text is colored even when it is hidden.
                val colorUpdate = activity.resources.getColor(R.color.colorGreen)
                (snackbarLayout.getChildAt(0) as SnackbarContentLayout).actionView
                    .setTextColor(colorUpdate)
                snackbar.show()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } else if (state.installStatus() == InstallStatus.INSTALLED) {
            // Both shared references must be non-null. Unregistering stops later state updates
            // from reaching the listener.
            if (appUpdateListener != null && appUpdateManager != null) {
                appUpdateManager?.unregisterListener(appUpdateListener!!)
            }
        } else {
            Log.i("Status", "InstallStateUpdatedListener: state: " + state.installStatus())
        }
    }
}
