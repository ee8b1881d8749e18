/*
 * Delivers a held Metadata to each player listener it is invoked with, or passes a task's success
 * result to a held one-argument function; the kind argument is never stored.
 */
package app.callbacks

import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import com.google.android.gms.tasks.OnSuccessListener

class MetadataForwarder(private val delegate: Any?, kind: Int) : ListenerSet.Event<Any>, OnSuccessListener<Any?> {
    override fun invoke(p1: Any) {
        val listener = delegate as Metadata
        (p1 as Player.Listener).onMetadata(listener)
    }

    override fun onSuccess(result: Any?) {
        val listener = delegate as Function1<Any?, *>
        listener.invoke(result)
    }
}
