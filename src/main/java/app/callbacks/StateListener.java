/*
 * Keeps a SimpleBasePlayer state supplied at construction and can be used both as a listener set
 * event and as a c_2.a_2 callback.
 */
package app.callbacks;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

public final class StateListener implements ListenerSet.Event, androidx.media3.exoplayer.c_2.a_2 {
    /**
     * Cast to SimpleBasePlayer.State when invoked, so only such an object may be passed to the
     * constructor.
     */
    public final Object state;

    public StateListener(Object obj) {
        this.state = obj;
    }

    @Override
    public final void invoke(Object obj) {
        SimpleBasePlayer.State state = (SimpleBasePlayer.State) this.state;
        Player.Listener listener = (Player.Listener) obj;
        state.getClass();
        throw null;
    }
}
