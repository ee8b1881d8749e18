package app.tasks4

import java.util.concurrent.Executor

/**
 * An executor that is directly executed by current thread.
 */
object DirectExecutor : Executor {
    /**
     * Runs on the caller's thread before returning; exceptions reach the caller.
     */
    override fun execute(command: Runnable) {
        command.run()
    }
}
