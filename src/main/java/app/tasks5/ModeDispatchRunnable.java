/*
 * Defers one of two calls that each carry an int code: a DRM session listener notification, or a
 * call on a profile writer's c field. The constructor used fixes the mode, 0 for the DRM pair and
 * 1 for the profile writer, so target and payload always match the casts in run().
 */
package app.tasks5;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.profileinstaller.DeviceProfileWriter;

import java.io.Serializable;

public final class ModeDispatchRunnable implements Runnable {

    public final int mode;
    public final Object target;
    public final Object payload;
    public final int code;

    public ModeDispatchRunnable(DrmSessionEventListener.EventDispatcher target,
                         DrmSessionEventListener payload, int code) {
        this.mode = 0;
        this.target = target;
        this.payload = payload;
        this.code = code;
    }

    /**
     * Parameter order differs from the DRM constructor: code comes before payload.
     */
    public ModeDispatchRunnable(DeviceProfileWriter target, int code, Serializable payload) {
        this.mode = 1;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                DrmSessionEventListener.EventDispatcher eventListener =
                        (DrmSessionEventListener.EventDispatcher) target;
                DrmSessionEventListener drmListener = (DrmSessionEventListener) payload;
                drmListener.g0(eventListener.a, eventListener.b, code);
                break;
            }

            // Mode 1 lands here, passing the code and the payload on as an Object.
            default: {
                DeviceProfileWriter profileWriter = (DeviceProfileWriter) target;
                profileWriter.c.b(code, payload);
                break;
            }

        }
    }
}
