package com.brilatix.core.data.repository.coroutines

import kotlinx.coroutines.flow.Flow

/**
 * Remote side of a [CoNetworkBoundResource]: fetches the result for a query from the server.
 */
interface CoRemoteResourceBinder<QueryType, ResultType> : CoResourceBinder<QueryType, ResultType> {

    override suspend fun getResource(query: QueryType): Flow<ResultType>
}
