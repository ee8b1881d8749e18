/*
 * Sends a player's M value to each Player.Listener through k0.
 */
package app.callbacks;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlayerStateListener implements ListenerSet.Event {
    public final Object owner;

    public PlayerStateListener(Object obj) {
        this.owner = obj;
    }

    /**
     * Reads owner.M on each invoke, so listeners get its value at that moment, not one captured at
     * construction.
     */
    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).k0(((androidx.media3.exoplayer.a_2) this.owner).M);
    }
}
