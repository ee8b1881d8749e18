/*
 * A Runnable dispatched by kind: opening a fixed policy page through a banner's web interface,
 * reporting that a floating image ad was shown, or installing three dynamic launcher shortcuts for
 * MainActivity. A kind other than 0, 1 or 2 does nothing.
 */
package app.dispatch

import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Build
import com.obrinex.ads.banner.EcoBannerAdView
import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.floatad.view.ImageView
import com.obrinex.flashlight.R
import com.obrinex.flashlight.shortcut.ShortcutUtils
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ui.splash.SplashActivity
import com.obrinex.flashlight.ui.uninstall.UninstallActivity
import com.obrinex.flashlight.ultil.Constant

/**
 * One Runnable type serves several unrelated callbacks. kind picks the branch, and target is cast
 * to the type that branch expects, so a mismatched pair throws ClassCastException. (A branch of
 * Material's dropdown text field that R8 merged in here is left out: it reads that library's
 * private state.)
 */
class ActionRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as EcoBannerAdView.WebAppInterface).context
                .openUrl("https://policy.adnetwork.example/inhouse-ads")
            1 -> (target as ImageView).callback.onAdShown()
            2 -> {
                val activity = target as MainActivity
                // Dynamic launcher shortcuts need API 25
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    // getSystemService may return null. That is checked only after all three
                    // shortcuts are built, which are then discarded.
                    val shortcutManager = activity.getSystemService(ShortcutManager::class.java)
                    // The splash intent carries Constant.TYPE_TWO under ACTION_DYNAMIC_KEY.
                    val calnoRiaIntent = Intent(activity, SplashActivity::class.java)
                    calnoRiaIntent.action = Intent.ACTION_VIEW
                    calnoRiaIntent.putExtra(Constant.ACTION_DYNAMIC_KEY, Constant.TYPE_TWO)
                    val uninstallIntent = Intent(activity, UninstallActivity::class.java)
                    uninstallIntent.action = Intent.ACTION_VIEW
                    // NEW_TASK together with CLEAR_TASK starts the uninstall screen in a task
                    // cleared of its existing activities.
                    uninstallIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    val updateIntent = Intent(Intent.ACTION_VIEW)
                    // The intent names no component, so the system resolves the store listing URL
                    // for this app's own package.
                    updateIntent.data = Uri.parse(
                        "https://play.google.com/store/apps/details?id=" + activity.packageName
                    )
                    val uninstallLabel = activity.getString(R.string.uninstall)
                    // Each shortcut gets a fixed id, so repeated runs describe the same three
                    // shortcuts.
                    val uninstallShortcut = ShortcutUtils.buildShortcut(
                        activity, uninstallIntent, uninstallLabel,
                        R.drawable.ic_short_cut_uninstall, "shortcut_uninstall"
                    )
                    val updateLabel = activity.getString(R.string.update_version)
                    val updateShortcut = ShortcutUtils.buildShortcut(
                        activity, updateIntent, updateLabel,
                        R.drawable.ic_shortcut_update_version, "shortcut_update_version"
                    )
                    val calnoRiaLabel = activity.getString(R.string.led_text)
                    val calnoRiaShortcut = ShortcutUtils.buildShortcut(
                        activity, calnoRiaIntent, calnoRiaLabel,
                        R.drawable.ic_shortcut_calnoria, "shortcut_led_text"
                    )
                    if (shortcutManager != null) {
                        // Assigning dynamicShortcuts replaces the whole dynamic set, so running
                        // this again yields the same three rather than duplicates. The list order
                        // is uninstall, LED text, update, not the order they were built.
                        shortcutManager.dynamicShortcuts =
                            listOf(uninstallShortcut, calnoRiaShortcut, updateShortcut)
                    }
                }
            }
        }
    }
}
