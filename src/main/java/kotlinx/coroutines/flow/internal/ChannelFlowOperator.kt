package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.b
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.b

/**
 * Base class for flow operators that use channels for their implementation.
 */
public abstract class ChannelFlowOperator<S, T>(
    capacity: Int,
    context: CoroutineContext,
    onBufferOverflow: BufferOverflow,
    @JvmField public val e: Flow<S>
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * Shows the upstream flow first, then this operator's own description.
     */
    final override fun toString(): String = "$e -> ${super.toString()}"

    public abstract suspend fun j(collector: FlowCollector<T>)

    final override suspend fun collect(collector: FlowCollector<T>) {
        // Optimizations for fast-path when channel creation is optimized and flow context is trivial
        if (c == -3) {
            val context = coroutineContext
            val newContext = context.b(b)
            // Context is unchanged, so the upstream is collected straight into the caller's
            // collector, with no channel and no context switch.
            if (newContext == context) {
                j(collector)
                return
            }
            // The interceptor is unchanged, so only the context elements are switched and no
            // dispatch happens.
            if (newContext[ContinuationInterceptor] == context[ContinuationInterceptor]) {
                // Same dispatcher: collect in the new context without dispatching
                val undispatchedCollector = if (collector is SendingCollector || collector is NopCollector) collector
                else UndispatchedContextCollector(collector, coroutineContext)
                a(newContext, undispatchedCollector, b(newContext)) { j(it) }
                return
            }
        }

        // Slow-path -- create channel
        super.collect(collector)
    }

    // Collects the upstream straight into the producer's channel
    final override suspend fun d(scope: ProducerScope<T>) {
        // Every upstream value is sent into the producer's channel.
        j(SendingCollector(scope))
    }
}
