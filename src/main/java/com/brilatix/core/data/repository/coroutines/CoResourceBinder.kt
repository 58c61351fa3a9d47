package com.brilatix.core.data.repository.coroutines

import kotlinx.coroutines.flow.Flow

/**
 * Resource binder interface. Queries a data source for a flow of results
 */
interface CoResourceBinder<QueryType, ResultType> {

    /**
     * The flow may emit null when the source holds no result.
     */
    suspend fun getResource(query: QueryType): Flow<ResultType?>
}
