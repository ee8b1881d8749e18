/*
 * A Runnable dispatches on kind to one of four actions on a target typed only as
 * KeyEvent.Callback. Each branch casts the target, so a kind that does not match its class throws
 * ClassCastException. Kind 0 posts IndexedRunnable(this, 3) to the main looper, kind 1 shows the
 * shortcut-permission dialog unless shortcutPermissionShown is set, kind 2 hides the onboarding
 * layout, and any other kind calls i() on a SearchView.
 */
package app.ads3

import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import app.misc.IndexedRunnable
import com.obrinex.ads.interstitial.EcoInterstitialAdActivity
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ui.splash.SplashActivity
import com.google.android.material.search.SearchView

class SwitchedTaskRunnable(private val target: KeyEvent.Callback, private val kind: Int) :
    Runnable {

    override fun run() {
        when (kind) {
            // EcoInterstitialAdActivity
            0 -> (target as EcoInterstitialAdActivity).apply {
                // Posting defers the task to a later main-thread message, even when run() itself
                // runs on the main thread.
                Handler(Looper.getMainLooper())
                    .post(IndexedRunnable(this, 3))
            }

            // com.obrinex.flashlight.ui.main.MainActivity
            1 -> (target as MainActivity).apply {
                if (!shortcutPermissionShown) {
                    dialogHomeShortcutPermission.show()
                }
            }

            // com.obrinex.flashlight.ui.splash.SplashActivity
            2 -> (target as SplashActivity).run {
                mBinding.onboarding.layoutOnboarding.visibility = View.GONE
            }

            // SearchView
            else -> (target as SearchView).i()
        }
    }
}
