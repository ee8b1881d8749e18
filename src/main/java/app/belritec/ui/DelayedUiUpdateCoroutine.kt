/*
 * Suspends for 300 ms, then posts a task built from this activity to the UI thread.
 */
package app.belritec.ui

import com.obrinex.flashlight.flash_alert.main_flash_alert.BelriTecActivity
import kotlinx.coroutines.delay

suspend fun BelriTecActivity.delayedUiUpdate() {
    delay(300)
    this@delayedUiUpdate.runOnUiThread(androidx.lifecycle.c_2(this@delayedUiUpdate, 4))
}
