/*
 * Bridges an API 31 OutcomeReceiver callback to a coroutine Continuation: whichever of onResult or
 * onError comes first resumes it with the value or the exception. The inherited AtomicBoolean
 * flips only once via compareAndSet, so any later or concurrent callback is ignored and the
 * continuation is never resumed twice.
 */
package app.compat

import android.os.OutcomeReceiver
import androidx.annotation.RequiresApi
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

@RequiresApi(31)
class ContinuationOutcomeReceiver<R : Any, E : Throwable>(
    val continuation: Continuation<R>
) : AtomicBoolean(false), OutcomeReceiver<R, E> {

    override fun onResult(result: R) {
        if (compareAndSet(false, true)) {
            continuation.resume(result)
        }
    }

    override fun onError(error: E) {
        if (compareAndSet(false, true)) {
            continuation.resumeWithException(error)
        }
    }

    override fun toString(): String = "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
}
