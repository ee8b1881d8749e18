/*
 * Handles a click for one of two screens chosen by version. For 0, it posts an OfflineAdRunnable
 * in mode 1 to the main looper. Otherwise it logs the uninstall feedback, dismisses the bottom
 * sheet held in client, opens the app's system settings page and finishes the activity.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.adapters.OfflineAdRunnable
import com.obrinex.ads.offline.OfflineAd
import com.obrinex.ads.rewardinterstitial.EcoRewardInterstitialActivity
import com.obrinex.flashlight.ui.uninstall.UninstallActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

class FeedbackClickListener(
    val activity: AppCompatActivity,
    val client: Any,
    val version: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (version) {
            0 -> {
                activity as EcoRewardInterstitialActivity
                Handler(Looper.getMainLooper()).post(
                    OfflineAdRunnable(
                        activity,
                        1,
                        (client as OfflineAd)
                    )
                )

            }

            else -> {
                activity as UninstallActivity
                client as BottomSheetDialog

                // result joins the selected items' positions in ascending order with no separator.
                // For example, positions 3, 0 and 5 give "035". With no adapter or no selection it
                // stays empty.
                var result = ""
                activity.feedbackAdapter?.selectedList?.let {
                    it.sortedBy { it.position }.forEach { result += it.position }
                }
                Log.e("DEV", "showFeedbackBottomSheet: $result")
                activity.analyticsManager.logEventWithParam(
                    "UninstallScr_Continue_Clicked",
                    "user_feedback",
                    result
                )
                activity.feedbackAdapter?.selectedList?.let {

                    // Each selected item is looked up by equality in feedBackList and reported
                    // 1-based, so index 0 is sent as "1". Items not found are skipped.
                    it.forEach { item ->
                        activity.feedBackList.indexOfFirst { it == item }.let { position ->
                            if (position != -1) {
                                activity.tracking(
                                    "Position_Feed_Back_Selected",
                                    "Pos_FeedBack",
                                    "${position + 1}"
                                )
                            }
                        }
                    }
                }
                // The dialog is dismissed only while it is showing and the activity is neither
                // finishing nor destroyed.
                if (client.isShowing && !activity.isFinishing && !activity.isDestroyed) {
                    client.dismiss()
                }
                val settingsIntent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                settingsIntent.data =
                    Uri.parse("package:" + activity.packageName)
                activity.startActivity(settingsIntent)
                activity.finish()

            }
        }
    }
}
