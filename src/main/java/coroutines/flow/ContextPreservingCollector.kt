/*
 * Wraps a collector so that each value reaches it running in collectContext. The context is
 * entered undispatched on the current thread, with that context's thread context elements applied
 * around the call.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package coroutines.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
private class ContextPreservingCollector<T>(
    collector: FlowCollector<T>,
    val collectContext: CoroutineContext
) : FlowCollector<T> {
    // Thread context elements are computed once and reused for every emission
    val contextState = threadContextElements(collectContext)

    /**
     * The lambda is built once, so every emit passes the same instance to withContextUndispatched.
     */
    val emitter: suspend (T) -> Unit = { collector.emit(it) }

    override suspend fun emit(value: T) {
        withContextUndispatched(collectContext, value, contextState, emitter)
    }
}
