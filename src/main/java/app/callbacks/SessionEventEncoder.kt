/*
 * Acts as a transport transformer that turns a session event into JSON, logs it at debug level and
 * returns the UTF-8 bytes, and also as a player listener event. The logger is kept only in an
 * untyped field and cast back where used.
 */
package app.callbacks

import android.util.Log
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import com.google.android.datatransport.Transformer
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.EventGDTLoggerInterface
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents

class SessionEventEncoder(logger: EventGDTLoggerInterface) : ListenerSet.Event<Any?>, TrackSelectionUtil.AdaptiveTrackSelectionFactory, Transformer<Any?, Any?> {
    private val delegate: Any? = logger

    override fun apply(input: Any?): kotlin.ByteArray? {
        val eventLogger = delegate as EventGDTLogger
        val sessionEvent = input as SessionEvent
        // The whole JSON string is logged before it is encoded, so every event sent appears in the
        // debug log.
        val jsonString: kotlin.String = SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent)
        Log.d("EventGDTLogger", "Session Event: $jsonString")
        // Encoding is UTF-8, so non-ASCII characters in the JSON take more than one byte each.
        return jsonString.toByteArray(Charsets.UTF_8)
    }


    override fun invoke(input: Any?) {
        val handler = delegate as SimpleBasePlayer.State
        val listener = input as Player.Listener
        // Every listener gets z(0) regardless of the held state.
        listener.z(0)
    }
}
