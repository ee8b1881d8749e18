/*
 * Holds a kind code, a target and an argument, and on run() performs one of several unrelated
 * calls chosen by the kind, so each action can be queued as a plain Runnable. Kind 0 calls a DRM
 * session listener with two fields of its dispatcher, kind 1 handles an ad click in an app-open ad
 * activity, kind 2 passes a ByteString into the local store, and every other kind, negative ones
 * included, passes a gRPC channel to the call provider. The constructor takes target before kind,
 * and a target or argument that does not match its case's cast throws ClassCastException at run
 * time.
 */
package app.tasks5;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import com.obrinex.ads.EcoFullScreenCallback;
import com.obrinex.ads.appopen.EcoAppOpenAd;
import com.obrinex.ads.appopen.EcoAppOpenAdActivity;
import com.obrinex.ads.extensions.ContextExKt;
import com.obrinex.ads.offline.OfflineAd;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.remote.GrpcCallProvider;
import com.google.protobuf.ByteString;

import io.grpc.ManagedChannel;

public final class ActionRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher) target;
                DrmSessionEventListener listener = (DrmSessionEventListener) argument;
                listener.l0(dispatcher.a, dispatcher.b);
                return;
            }

            case 1: {
                EcoAppOpenAdActivity activity = (EcoAppOpenAdActivity) target;
                OfflineAd ad = (OfflineAd) argument;
                EcoAppOpenAd appOpenAd = activity.appOpenAd;
                // The click callback fires only when both the ad and its callback are set; the
                // link below opens either way.
                if (appOpenAd != null) {
                    EcoFullScreenCallback ecoFullScreenCallback = appOpenAd.fullScreenCallback;
                    if (ecoFullScreenCallback != null) {
                        ecoFullScreenCallback.onAdClicked();
                    }
                }
                ContextExKt.openLink(activity, ad.app.getLink());
                return;
            }

            case 2: {
                LocalStore store = (LocalStore) target;
                store.c.b((ByteString) argument);
                return;
            }

            default: {
                GrpcCallProvider provider = (GrpcCallProvider) target;
                provider.a((ManagedChannel) argument);
                return;
            }
        }
    }
}
