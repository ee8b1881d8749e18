/*
 * Runs a Callable on whichever thread executes this runnable, then posts the result to a Handler,
 * whose thread hands it to the Consumer.
 */
package fonts;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import java.util.concurrent.Callable;

public final class CallbackRunnable<T> implements Runnable {

    @NonNull
    public final Callable<T> task;
    @NonNull
    public final Consumer<T> callback;
    @NonNull
    public final Handler handler;

    public CallbackRunnable(@NonNull Handler handler, @NonNull Callable<T> callable,
                     @NonNull Consumer<T> consumer) {
        this.task = (Callable<T>) callable;
        this.callback = (Consumer<T>) consumer;
        this.handler = handler;
    }

    @Override
    public final void run() {
        Object result;
        try {
            result = task.call();
        } catch (Exception ignored) {
            result = null;
        }
        handler.post(new ConsumerResultRunnable(callback, result));
    }
}
