/*
 * Ignores the returned result and checks the notification permission again directly. If it is
 * granted at that moment, the notification bar is enabled; otherwise a short toast with the
 * we_need_permission string is shown.
 */
package app.lanvatia

import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.obrinex.flashlight.R
import com.obrinex.flashlight.ui.lanvatia.LanvaTiaActivity
import com.obrinex.flashlight.ui.lanvatia.enableNotificationBar
import com.obrinex.flashlight.ultil.permission.PermissionUtils

class PermissionResultHandler(
    private val activity: LanvaTiaActivity
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (PermissionUtils.isNotificationPermissionGranted(activity)) {
            activity.enableNotificationBar()
        } else {
            Toast.makeText(activity, activity.getString(R.string.we_need_permission), Toast.LENGTH_SHORT).show()
        }
    }
}
