/*
 * Resumes a waiting coroutine continuation with the Choreographer frame time when the frame
 * callback fires.
 */
package app.coroutines;

import android.view.Choreographer;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class FrameCallbackDispatcher implements Choreographer.FrameCallback {
    public final CancellableContinuation continuation;

    public FrameCallbackDispatcher(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    /**
     * Passes the frame time, in nanoseconds, to the continuation's l together with the main
     * dispatcher from MainDispatcherLoader.
     */
    @Override
    public final void doFrame(long j) {
        int handlerDispatcherValue = HandlerDispatcherKt.a;
        DefaultScheduler defaultScheduler = Dispatchers.a;
        this.continuation.l(MainDispatcherLoader.a, Long.valueOf(j));
    }
}
