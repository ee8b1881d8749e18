/*
 * Stateless adapter for five roles. It scales a view evenly from a float animation value, calls
 * c() on a DRM event dispatcher, forwards a transition to its listener's f, and calls X() on a
 * player listener.
 */
package app.callbacks;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.media3.common.Bundleable;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.transition.Transition;

import com.google.android.material.internal.MultiViewUpdateListener;

public final class MultiCallbackAdapter implements Bundleable.Creator, ListenerSet.Event, Consumer, Transition.c_2,
        MultiViewUpdateListener.a_2 {
    @Override
    public final void a(ValueAnimator valueAnimator, View view) {
        // Reads the animated value once so both axes get the same scale; for example, 0.5f halves
        // the width and the height alike.
        Float f = (Float) valueAnimator.getAnimatedValue();
        view.setScaleX(f.floatValue());
        view.setScaleY(f.floatValue());
    }

    @Override
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).c();
    }

    @Override
    public final void c(Transition.TransitionListener transitionListener, Transition transition) {
        // Passes the transition through unchanged; the listener decides what f does.
        transitionListener.f(transition);
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).X();
    }
}
