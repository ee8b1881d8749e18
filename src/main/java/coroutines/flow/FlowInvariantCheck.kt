/*
 * Works as a fold step over an emitting coroutine's context, checking each element against the
 * collector's collectContext. Each matching element adds one to the count. Any non-Job element
 * that differs by identity returns Int.MIN_VALUE, which keeps the folded total far below a real
 * count.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package coroutines.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

// Check that context.job's siblings do not intervene
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
private class FlowInvariantCheck(val collector: SafeCollector<*>) : (Int, CoroutineContext.Element) -> Int {
    override fun invoke(count: Int, element: CoroutineContext.Element): Int {
        val collectKey = element.key
        val emitKey = collector.collectContext[collectKey]
        // For the Job key, the emitting job passes only if walking up through ScopeCoroutine
        // parents reaches the collector's job. For example, an emission inside coroutineScope
        // resolves to the outer job, while one from a launched child stops at that child and
        // fails.
        if (collectKey === Job) {
            val emitChild = emitKey as Job?
            var elem: Job? = element as Job
            // Walk up through scope coroutines until the collecting job or a non-scope job is reached
            while (elem != null && elem !== emitChild && elem is ScopeCoroutine<*>) {
                elem = elem.parent
            }
            if (elem !== emitChild) {
                error("Flow invariant is violated:\n" +
                        "\t\tEmission from another coroutine is detected.\n" +
                        "\t\tChild of $elem, expected child of $emitChild.\n"
                        + "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                        "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
            }
            // The Job adds to the count only when collectContext also holds a Job.
            return if (emitChild != null) count + 1 else count
        }
        return if (element !== emitKey) Int.MIN_VALUE else count + 1
    }
}
