/*
 * Adapts the platform MediaDrm event callback to media3's ExoMediaDrm listener interface, passing
 * the wrapping FrameworkMediaDrm in place of the raw MediaDrm the platform supplies.
 */
package app.tasks5;

import android.media.MediaDrm;

import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;

public final class DrmEventListenerAdapter implements MediaDrm.OnEventListener {
    public final FrameworkMediaDrm mediaDrm;
    public final ExoMediaDrm.OnEventListener listener;

    public DrmEventListenerAdapter(FrameworkMediaDrm mediaDrm, ExoMediaDrm.OnEventListener listener) {
        this.mediaDrm = mediaDrm;
        this.listener = listener;
    }

    /**
     * The platform instance is ignored, so listeners always receive the FrameworkMediaDrm this
     * adapter was built with.
     */
    @Override
    public final void onEvent(MediaDrm unused, byte[] sessionId, int event, int extra, byte[] data) {
        // All are forwarded; the session manager's listener reads only the session id and event type.
        listener.onEvent(mediaDrm, sessionId, event, extra, data);
    }
}
