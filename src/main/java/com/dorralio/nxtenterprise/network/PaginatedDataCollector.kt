/*
 * Collector behind PaginatedDataFlow: maps each upstream response with the flow's
 * getDataFromResponse and emits the mapped response to the downstream collector.
 */
package com.dorralio.nxtenterprise.network

import com.dorralio.nxtenterprise.CoreResponse
import kotlinx.coroutines.flow.FlowCollector

internal class PaginatedDataCollector<T : Any, R : Any>(
    private val collector: FlowCollector<CoreResponse<R>>,
    private val flow: PaginatedDataFlow<T, R>
) : FlowCollector<CoreResponse<T>> {
    override suspend fun emit(value: CoreResponse<T>) {
        collector.emit(value.map(flow.getDataFromResponse))
    }
}
