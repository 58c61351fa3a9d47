package com.brilatix.core.data.repository.coroutines

import kotlinx.coroutines.flow.Flow

/**
 * Adds storage to query. store and remove choose their value type per call, with no check against
 * ResultType.
 */
interface CoLocalResourceBinder<QueryType, ResultType> :
    CoResourceBinder<QueryType, ResultType> {

    /**
     * Support to trigger events when saving data
     *
     * Triggers only after data is persisted correctly
     */
    fun storeAsFlow(query: QueryType, result: ResultType): Flow<Long>

    /**
     * Persist an object in storage
     */
    fun <CacheResultType> store(query: QueryType, result: CacheResultType)

    /**
     * Delete an object in storage
     */
    fun <CacheResultType> remove(query: QueryType): CacheResultType?
}
