/*
 * Clears shortcutAdded, then posts CheckStatusRunnable to the main looper with a new int holder
 * starting at 0 and the same handler; it does not run inside this call.
 */
package app.lanvatia

import android.os.Handler
import android.os.Looper
import com.obrinex.flashlight.ui.lanvatia.CheckStatusRunnable
import com.obrinex.flashlight.ui.lanvatia.LanvaTiaActivity
import kotlin.jvm.internal.Ref

class StatusCheckAction(private val act: LanvaTiaActivity) : () -> Unit {
    override fun invoke() {
        act.shortcutAdded = false
        val mHandler = Handler(Looper.getMainLooper())
        val runnableCode = CheckStatusRunnable(act, Ref.IntRef(), mHandler)
        mHandler.post(runnableCode)
    }
}
