/*
 * Wraps one target object and serves four callback interfaces, each casting the target to its own
 * type. Playback info updates are handed to the player as a runnable. A deferred Crashlytics
 * native component is stored once it is available. A listener event reports J(0), and window
 * insets are passed to the search view. A method runs without a cast failure only when the
 * target's real type matches its interface.
 */
package app.callbacks;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlayerImplInternal;

import app.adapters.PlaybackRunnable;

import com.google.android.material.search.SearchView;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class ListenerAdapter implements ListenerSet.Event, ExoPlayerImplInternal.PlaybackInfoUpdateListener,
        OnApplyWindowInsetsListener, Deferred.DeferredHandler {
    /**
     * Shared by every callback; its actual type decides which interface may be used.
     */
    public final Object target;

    public ListenerAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final void a(ExoPlayerImplInternal.PlaybackInfoUpdate playbackInfoUpdate) {
        androidx.media3.exoplayer.a_2 player = (androidx.media3.exoplayer.a_2) this.target;
        int i = androidx.media3.exoplayer.a_2.j0;
        player.getClass();
        // Wraps the update in a PlaybackRunnable with mode 0 and passes it to player.i.d instead
        // of applying it here.
        player.i.d(new PlaybackRunnable(player, 0, playbackInfoUpdate));
    }

    @Override
    public final void b(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy crashlyticsNativeComponentDeferredProxy = (CrashlyticsNativeComponentDeferredProxy) this.target;
        crashlyticsNativeComponentDeferredProxy.getClass();
        Logger.b.b("Crashlytics native component now available.", null);
        // Logs the availability first, then stores the component taken from the provider into the
        // proxy's b.
        crashlyticsNativeComponentDeferredProxy.b.set((CrashlyticsNativeComponent) provider.get());
    }

    @Override
    public final void invoke(Object obj) {
        ((SimpleBasePlayer.State) this.target).getClass();
        ((Player.Listener) obj).J(0);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Lets the search view apply the insets, then returns them unchanged so this listener does
        // not consume them.
        SearchView.e((SearchView) this.target, windowInsetsCompat);
        return windowInsetsCompat;
    }
}
