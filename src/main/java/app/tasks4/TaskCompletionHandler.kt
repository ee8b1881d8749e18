package app.tasks4

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.Result
import kotlinx.coroutines.CancellableContinuationImpl

class TaskCompletionHandler<TResult>(
    private val continuation: CancellableContinuationImpl<TResult?>
) : OnCompleteListener<TResult?> {

    /**
     * A non-null k() resumes with failure; otherwise n() chooses between t(null) and resuming with
     * l().
     */
    override fun onComplete(task: Task<TResult?>) {
        val exception = task.k()
        if (exception == null) {
            if (task.n()) {
                continuation.t(null)
            } else {
                continuation.resumeWith(Result.success(task.l()))
            }
        } else {
            continuation.resumeWith(Result.failure(exception))
        }
    }
}
