/*
 * Cold flow that, on each collection, collects the source and runs every response through
 * PaginatedDataCollector, converting data of type T into R.
 */
package com.dorralio.nxtenterprise.network

import com.dorralio.nxtenterprise.CoreResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PaginatedDataFlow<T : Any, R : Any>(
    private val source: Flow<CoreResponse<T>>,
    val getDataFromResponse: (T) -> R
) : Flow<CoreResponse<R>> {
    override suspend fun collect(collector: FlowCollector<CoreResponse<R>>) {
        // Passing this gives the collector access to getDataFromResponse.
        source.collect(PaginatedDataCollector(collector, this))
    }
}
