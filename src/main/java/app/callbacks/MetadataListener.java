/*
 * Delivers one stored MediaMetadata to each Player.Listener it is invoked with, through
 * onMediaMetadataChanged.
 */
package app.callbacks;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class MetadataListener implements ListenerSet.Event {
    public final Object metadata;

    public MetadataListener(Object obj) {
        this.metadata = obj;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onMediaMetadataChanged((MediaMetadata) this.metadata);
    }
}
