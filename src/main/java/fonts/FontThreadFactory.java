/*
 * Creates threads named fonts-androidx that set their own Android priority to 10, the value of
 * Process.THREAD_PRIORITY_BACKGROUND, as they start.
 */
package fonts;

import java.util.concurrent.ThreadFactory;

public final class FontThreadFactory implements ThreadFactory {

    public final String name;
    public final int priority;

    public FontThreadFactory() {
        this.name = "fonts-androidx";
        this.priority = 10;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new PriorityThread(runnable, name, priority);
    }

    public static final class PriorityThread extends Thread {

        public final int priority;

        public PriorityThread(Runnable target, String name, int priority) {
            super(target, name);
            this.priority = priority;
        }

        @Override
        public final void run() {
            // Process.setThreadPriority affects the calling thread, so it must run here on the new
            // thread, not in the constructor.
            android.os.Process.setThreadPriority(priority);
            super.run();
        }
    }
}
