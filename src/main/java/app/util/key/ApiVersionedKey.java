/*
 * A VersionedKey whose constructor also builds a platform MediaSessionManager.RemoteUserInfo from
 * the same three values, without keeping it.
 */
package app.util.key;

import androidx.annotation.RequiresApi;

import android.media.session.MediaSessionManager;

@RequiresApi
public final class ApiVersionedKey extends VersionedKey {
    public ApiVersionedKey(String str, int major, int minor) {
        super(str, major, minor);
        new MediaSessionManager.RemoteUserInfo(str, major, minor);
    }
}
