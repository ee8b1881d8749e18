package app.tasks3

import com.obrinex.flashlight.flash_alert.demo_call.DemoCallActivity
import com.obrinex.flashlight.ui.lanvatia.LanvaTiaActivity

/**
 * kind picks the target type: 0 DemoCallActivity (the call timer), 1 LanvaTiaActivity (the
 * shortcut-permission dialog); a mismatched target throws ClassCastException and other kinds do
 * nothing. (The default branch, Firestore's SQLiteSchema step that creates the targets tables on
 * an internal class, is left out: Firestore is not served here and nothing posts it.)
 */
class MultiTaskRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as DemoCallActivity).run { if (isDemoRunning) {
                // tickCount counts seconds, so 125 shows as 02:05.
                val minutes = tickCount / 60
                val seconds = tickCount % 60
                mBinding.callTimeText.text =
                    "%02d:%02d".format(minutes, seconds)
            } else
                mBinding.incomingCallText.text = when (tickCount % 3) {
                    0 -> "$callLabel ."
                    1 -> "$callLabel .."
                    2 -> "$callLabel ..."
                    else -> callLabel
                } }
            1 -> (target as LanvaTiaActivity).run {if (!shortcutAdded) dialogHomeShortcutPermission.show()}
        }
    }
}
