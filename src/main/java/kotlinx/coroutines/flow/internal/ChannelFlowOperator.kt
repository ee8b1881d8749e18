/*
 * Base for flow operators whose subclasses supply e; when the flow runs as a producer, the
 * collector handed to e is a SendingCollector over the producer scope.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

internal abstract class ChannelFlowOperator<S, T> : ChannelFlow<T>() {

    abstract suspend fun e(collector: FlowCollector<T>)

    final override suspend fun a(collector: FlowCollector<T>) {
        super.a(collector)
    }

    // Collects into the producer's channel
    final override suspend fun c(scope: ProducerScope<T>) =
        e(SendingCollector(scope))

    /**
     * The description always begins with null -> followed by the base class's text.
     */
    final override fun toString(): String = "null -> ${super.toString()}"
}
