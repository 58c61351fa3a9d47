/*
 * Collector behind PaginatedRequestFlow: turns each incoming page index into a network request and
 * emits its response downstream.
 */
package com.dorralio.nxtenterprise.network

import com.dorralio.nxtenterprise.CoreResponse
import com.dorralio.nxtenterprise.utils.PaginationRequest
import kotlinx.coroutines.flow.FlowCollector

internal class PaginatedRequestCollector<T : Any>(
    private val collector: FlowCollector<CoreResponse<T>>,
    private val flow: PaginatedRequestFlow<T>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        collector.emit(
            flow.getFromNetwork(
                PaginationRequest(
                    value * flow.itemsPerPage,
                    flow.itemsPerPage
                )
            )
        )
    }
}
