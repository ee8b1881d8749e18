/*
 * Turns three kinds of deferred calls into Runnables: kind 0 calls a DRM session listener with two
 * of its dispatcher's fields, kind 1 passes decoder counters on through a video event dispatcher,
 * and every other kind handles an elapsed gRPC connectivity timer for a call provider. As in the
 * other dispatch runnables here, target and argument must match the casts of the chosen case, or
 * run() throws ClassCastException.
 */
package app.tasks5;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.google.firebase.firestore.remote.GrpcCallProvider;
import com.google.firebase.firestore.util.Logger;

import io.grpc.ManagedChannel;

import app.adapters.ConnectivityResetTask;

public final class ListenerDispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public ListenerDispatchRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DrmSessionEventListener.EventDispatcher eventListener =
                        (DrmSessionEventListener.EventDispatcher) target;
                DrmSessionEventListener drmListener = (DrmSessionEventListener) argument;
                drmListener.e0(eventListener.a, eventListener.b);
                return;
            }

            case 1: {
                VideoRendererEventListener.EventDispatcher eventListener =
                        (VideoRendererEventListener.EventDispatcher) target;
                DecoderCounters counters = (DecoderCounters) argument;
                eventListener.b.m(counters);
                return;
            }

            default: {
                GrpcCallProvider callProvider = (GrpcCallProvider) target;
                ManagedChannel channel = (ManagedChannel) argument;
                Logger.a("GrpcCallProvider",
                        "connectivityAttemptTimer elapsed. Resetting the channel.");
                // The field is nulled after its a() call, so a repeated run skips this block
                // instead of calling it again.
                if (callProvider.d != null) {
                    Logger.a("GrpcCallProvider", "Clearing the connectivityAttemptTimer");
                    callProvider.d.a();
                    callProvider.d = null;
                }
                // The channel reset is not done inline; it is wrapped in a ConnectivityResetTask
                // of kind 3 and handed to the provider's b field.
                callProvider.b.b(new ConnectivityResetTask(
                        callProvider, 3, channel));
            }
        }
    }
}
