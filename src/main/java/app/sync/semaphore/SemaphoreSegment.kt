package app.sync.semaphore

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlinx.coroutines.internal.Segment
import kotlinx.coroutines.sync.SemaphoreKt
import kotlin.coroutines.CoroutineContext

class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : Segment<SemaphoreSegment>(id, prev, pointers) {
    // The number of slots is the segment size.
    override fun f(): Int = SemaphoreKt.f
    val slots = AtomicReferenceArray<Any?>(SemaphoreKt.f)

    // Puts the cancellation marker into the slot and counts the slot as cleaned.
    override fun g(index: Int, context: CoroutineContext) {
        slots.set(index, SemaphoreKt.e)
        h()
    }

    override fun toString() = "SemaphoreSegment[id=$v, hashCode=${hashCode()}]"
}
