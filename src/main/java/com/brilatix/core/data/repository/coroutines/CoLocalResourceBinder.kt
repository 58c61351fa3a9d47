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
    fun saveResource(query: QueryType, resource: ResultType): Flow<Any?>

    /**
     * Persist an object in storage
     */
    fun store(query: QueryType, resource: ResultType)

    /**
     * Delete an object in storage
     */
    fun remove(query: QueryType): ResultType?
}
