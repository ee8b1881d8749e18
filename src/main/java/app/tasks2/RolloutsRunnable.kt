/*
 * Picks a job by version. For 0, onLoad must be a QueryInterceptorDatabase whose v field gets a()
 * called, and key is not read. For any other value, onLoad must be a RolloutsStateSubscriber, and
 * it is notified with key cast to RolloutsState.
 */
package app.tasks2

import androidx.room.QueryInterceptorDatabase
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber

class RolloutsRunnable(
    val onLoad: Any,
    val version: Int,
    val key: Any
) : Runnable {
    override fun run() {
        when (version) {
            0 -> {
                val outer = onLoad as QueryInterceptorDatabase
                outer.v.a()
            }
            else -> {
                val subscriber = onLoad as RolloutsStateSubscriber
                val state = key as RolloutsState
                subscriber.onRolloutsStateChanged(state)
            }
        }
    }
}
