package app.tasks3

import com.obrinex.flashlight.flash_alert.demo_call.DemoCallActivity
import com.obrinex.flashlight.ui.lanvatia.LanvaTiaActivity
import com.google.firebase.firestore.local.g_2

/**
 * kind picks the target type: 0 DemoCallActivity, 1 LanvaTiaActivity, any other g_2; a mismatched
 * target throws ClassCastException.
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
                    0 -> "$strIncoming ."
                    1 -> "$strIncoming .."
                    2 -> "$strIncoming ..."
                    else -> strIncoming
                } }
            1 -> (target as LanvaTiaActivity).run {if (!shortcutAdded) dialogHomeShortcutPermission.show()}
            else -> (target as g_2).run { a.execSQL("CREATE TABLE targets (target_id INTEGER PRIMARY KEY, canonical_id TEXT, snapshot_version_seconds INTEGER, snapshot_version_nanos INTEGER, resume_token BLOB, last_listen_sequence_number INTEGER,target_proto BLOB)"); a.execSQL("CREATE INDEX query_targets ON targets (canonical_id, target_id)"); a.execSQL("CREATE TABLE target_globals (highest_target_id INTEGER, highest_listen_sequence_number INTEGER, last_remote_snapshot_version_seconds INTEGER, last_remote_snapshot_version_nanos INTEGER)"); a.execSQL("CREATE TABLE target_documents (target_id INTEGER, path TEXT, PRIMARY KEY (target_id, path))"); a.execSQL("CREATE INDEX document_targets ON target_documents (path, target_id)") }
        }
    }
}
