/*
 * Hands held track-selection parameters to each player listener it is invoked with, or passes a
 * task's success result to a held one-argument function; the kind argument is never stored.
 */
package app.callbacks

import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.util.ListenerSet
import com.google.android.gms.tasks.OnSuccessListener

class TrackSelectionForwarder(private val delegate: Any?, kind: Int) : ListenerSet.Event<Any>, OnSuccessListener<Any?> {
    override fun invoke(input: Any) {
        // A delegate of the wrong type for the method called fails with ClassCastException at call
        // time.
        val listener = delegate as TrackSelectionParameters
        val owner = input as Player.Listener
        owner.onTrackSelectionParametersChanged(listener)
    }

    override fun onSuccess(result: Any?) {
        val listener = delegate as Function1<Any?, *>
        listener.invoke(result)
    }
}
