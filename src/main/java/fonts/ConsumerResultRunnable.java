/*
 * Delivers one stored value to a Consumer when run; CallbackRunnable posts it to a Handler so
 * delivery happens on that Handler's thread.
 */
package fonts;

import androidx.core.util.Consumer;

public final class ConsumerResultRunnable implements Runnable {

    public final Consumer consumer;
    public final Object value;

    public ConsumerResultRunnable(Consumer consumer, Object value) {
        this.consumer = consumer;
        this.value = value;
    }

    @Override
    public final void run() {
        consumer.accept(value);
    }
}
