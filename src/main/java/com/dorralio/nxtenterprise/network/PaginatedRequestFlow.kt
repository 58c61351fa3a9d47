/*
 * Cold flow mapping a stream of page indices to network responses, with one getFromNetwork call
 * per index made by PaginatedRequestCollector.
 */
package com.dorralio.nxtenterprise.network

import com.dorralio.nxtenterprise.CoreResponse
import com.dorralio.nxtenterprise.utils.PaginationRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PaginatedRequestFlow<T : Any>(
    private val source: Flow<Int>,
    val getFromNetwork: suspend (PaginationRequest) -> CoreResponse<T>,
    val itemsPerPage: Int
) : Flow<CoreResponse<T>> {
    override suspend fun collect(collector: FlowCollector<CoreResponse<T>>) {
        // Requests run one at a time in source order, since each emit suspends until downstream
        // handling returns.
        source.collect(PaginatedRequestCollector(collector, this))
    }
}
