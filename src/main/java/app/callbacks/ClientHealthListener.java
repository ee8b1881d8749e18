/*
 * Holds one object, given as a client health metrics store, and uses it to answer three callback
 * interfaces. The interface the caller goes through decides which method runs. Each method casts
 * the shared field to the type it needs.
 */
package app.callbacks;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class ClientHealthListener implements ListenerSet.Event, Consumer, SynchronizationGuard.CriticalSection {
    /**
     * Set once by the constructor and shared by all three callbacks.
     */
    public final Object store;

    public ClientHealthListener(ClientHealthMetricsStore clientHealthMetricsStore) {
        this.store = clientHealthMetricsStore;
    }

    @Override
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).e((Exception) ((Throwable) this.store));
    }

    /**
     * Runs as the critical section inside the synchronization guard and returns whatever the
     * store's e() produces, so the guard hands that value back to its caller.
     */
    @Override
    public final Object c() {
        return ((ClientHealthMetricsStore) this.store).e();
    }

    @Override
    public final void invoke(Object obj) {
        ((SimpleBasePlayer.State) this.store).getClass();
        ((Player.Listener) obj).a0(null);
    }
}
