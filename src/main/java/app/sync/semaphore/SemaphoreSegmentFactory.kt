/*
 * A function reference of arity 2 to createSegment; invoking it builds a new SemaphoreSegment with
 * the given id and previous segment, and zero pointers.
 */
package app.sync.semaphore

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.sync.SemaphoreKt

object SemaphoreSegmentFactory : FunctionReferenceImpl(
    2,
    SemaphoreKt::class.java,
    "createSegment",
    "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
    1
), Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    override fun invoke(id: Long, prev: SemaphoreSegment?) = SemaphoreSegment(id, prev, 0)
}
