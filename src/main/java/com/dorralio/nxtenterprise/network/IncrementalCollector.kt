/*
 * Forwards each successful response's data downstream wrapped in Loading, and records every
 * response in a shared reference so the caller can read the final one.
 */
package com.dorralio.nxtenterprise.network

import com.airbnb.mvrx.Loading
import com.dorralio.nxtenterprise.CoreResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class IncrementalCollector<T : Any>(
    private val collector: FlowCollector<Loading<T>>,
    private val lastElement: Ref.ObjectRef<CoreResponse<T>?>
) : FlowCollector<CoreResponse<T>> {
    override suspend fun emit(value: CoreResponse<T>) {
        // Stored before the success check, so failures also become the last element.
        lastElement.element = value
        value.doIfSuccessfulSuspending { t: T ->
            collector.emit(Loading(t))
        }
    }
}
