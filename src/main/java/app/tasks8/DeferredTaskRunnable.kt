package app.tasks8

import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ui.main.loadIapPrices

/**
 * The code picks the action, and the target must match that branch's cast. Only code 1 (Main's
 * sale prices, posted by MainBillingListener) remains; codes 0, 2 and 3 (a flag of an internal
 * media3 source class, an internal Material time-picker step, a Firestore stream's backoff) and
 * the default branch (a prefs.StringSetPreference that no file or library holds) are left out:
 * none of them compiles here and nothing posts them.
 */
class DeferredTaskRunnable(private val target: Any, private val code: Int) : Runnable {
    override fun run() {
        
        when (code) {
            1 -> {
                target as MainActivity
                target.loadIapPrices()
            }
        }
    }
}
