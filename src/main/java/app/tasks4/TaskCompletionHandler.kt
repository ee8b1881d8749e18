/*
 * These suppressions let the file use kotlinx.coroutines' internal CancellableContinuationImpl.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.tasks4

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.Result
import kotlinx.coroutines.CancellableContinuationImpl

/**
 * Ends an awaiting coroutine when a Play services Task completes. It is registered on the Task so
 * that onComplete runs once the task finishes, and the result it resumes with may be null.
 */
class TaskCompletionHandler<TResult>(
    private val continuation: CancellableContinuationImpl<TResult?>
) : OnCompleteListener<TResult?> {

    /**
     * A non-null exception resumes with failure; otherwise isCanceled chooses between cancel(null)
     * and resuming with the result.
     */
    override fun onComplete(task: Task<TResult?>) {
        val exception = task.exception
        if (exception == null) {
            if (task.isCanceled) {
                // The continuation is cancelled with no cause attached.
                continuation.cancel(null)
            } else {
                // The result is read only after failure and cancellation are ruled out, because
                // Task.getResult throws for tasks that failed or were cancelled.
                continuation.resumeWith(Result.success(task.result))
            }
        } else {
            continuation.resumeWith(Result.failure(exception))
        }
    }
}
