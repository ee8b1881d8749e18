/*
 * Captures a DRM event dispatcher, a listener and an exception so a DRM session manager error can
 * be delivered later, on whatever thread runs it.
 */
package app.tasks5;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public final class DrmErrorRunnable implements Runnable {

    public final DrmSessionEventListener.EventDispatcher dispatcher;
    public final DrmSessionEventListener listener;
    public final Exception error;

    public DrmErrorRunnable(DrmSessionEventListener.EventDispatcher dispatcher,
                     DrmSessionEventListener listener, Exception error) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run() {
        // Window index and media period id are read when this runs, not at construction.
        listener.onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, error);
    }
}
