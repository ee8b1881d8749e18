/*
 * Forwards a transition to its listener's e method. As a listener set event, it only requires the
 * AnalyticsListener to be non-null.
 */
package app.callbacks;

import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.transition.Transition;

public final class TransitionNotifier implements DebugViewProvider, Transition.c_2, ListenerSet.Event {
    public TransitionNotifier(AnalyticsListener.EventTime eventTime, Player.Commands commands) {
    }

    /**
     * Passes the transition unchanged; MultiCallbackAdapter calls f in the same role instead.
     */
    @Override
    public void c(Transition.TransitionListener transitionListener, Transition transition) {
        transitionListener.e(transition);
    }

    @Override
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }
}
