/*
 * Combines an optional local source and an optional remote source into one flow of Resource
 * values. loadResource picks a path by which binders the subclass returns: local only, remote
 * only, or local then remote. Remote values are written through the local binder's save flow
 * before being emitted as success. Connection failures fall back to local data with the exception
 * attached, while other remote failures become an error with no data.
 */
package com.brilatix.core.data.repository.coroutines

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.utils.extensions.isConnectionError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.zip

abstract class CoNetworkBoundResource<QueryType, ResultType>(

) {
    /**
     * With both binders present, every local emission cancels any remote fetch still running and
     * starts a new one, first emitting loading carrying the local data.
     */
    open suspend fun loadResource(query: QueryType): Flow<Resource<ResultType?>> {
        val binderLocal = localResourceBinder()
        val binderRemote = remoteResourceBinder()

        return when {
            // Neither binder is set, so the flow completes without emitting anything.
            binderLocal == null && binderRemote == null -> emptyFlow()
            binderLocal != null && binderRemote == null ->
                fetchLocal(binderLocal, query).onStart { emit(Resource.loading(null)) }
            binderLocal == null && binderRemote != null ->
                fetchRemote(binderRemote, query, null).onStart { emit(Resource.loading(null)) }
            binderLocal != null && binderRemote != null -> fetchLocal(binderLocal, query)
                .flatMapLatest { localResult ->
                    fetchRemote(remoteResourceBinder()!!, query, localResult).onStart { emit(Resource.loading(localResult.data)) }
                }
            else -> emptyFlow()
        }
    }

    /**
     * SUCCESS and LOADING keep their status and data and gain the exception; an ERROR result is
     * passed through unchanged.
     */
    private fun withError(result: Resource<ResultType?>, exception: Throwable): Resource<ResultType?> =
        when (result.status) {
            Status.SUCCESS -> Resource(Status.SUCCESS, result.data, exception)
            Status.ERROR -> result
            Status.LOADING -> Resource(Status.LOADING, result.data, exception)
        }

    /**
     * When a local binder exists, zip holds each remote success until the save flow emits, and
     * stops once either side completes.
     */
    private suspend fun fetchRemote(
        binder: CoRemoteResourceBinder<QueryType, ResultType>,
        query: QueryType,
        localResult: Resource<ResultType?>?
    ): Flow<Resource<ResultType?>> =
        binder.getResource(query)
            .flatMapLatest {resourceModel ->
                localResourceBinder()
                    ?.saveResource(query, resourceModel)
                    ?.let { localResourceFlow -> flowOf(Resource.success<ResultType?>(resourceModel)).zip(localResourceFlow) { result, _ -> result }}
                    ?: return@flatMapLatest flowOf(Resource.success<ResultType?>(resourceModel))
            }
            .catch { t ->
                return@catch when {
                    // On a connection error the already loaded local result is reused; failing
                    // that, local data is read again and tagged with the error.
                    t.isConnectionError() -> {
                        when {
                            localResult != null -> flowOf(withError(localResult, t))
                            else -> {
                                localResourceBinder()
                                    ?.let { localBinder -> fetchLocal(localBinder, query).map { withError(it, t) }}
                                    ?: flowOf(Resource.error<ResultType?>(t, localResult?.data))
                            }
                        }
                    }
                    else -> flowOf(Resource.error<ResultType?>(t, null))
                }.let { emitAll(it) }
            }

    /**
     * Both binders default to null, so a subclass overrides one or both to enable a path.
     */
    open fun localResourceBinder(): CoLocalResourceBinder<QueryType, ResultType>? = null

    open fun remoteResourceBinder(): CoRemoteResourceBinder<QueryType, ResultType>? = null

    /**
     * If reading fails, the entry is removed, and whatever remove returns is stored again when it
     * is not null and emitted as success, even if null.
     */
    private suspend fun fetchLocal(binder: CoLocalResourceBinder<QueryType, ResultType>, query: QueryType): Flow<Resource<ResultType?>> =
        binder.getResource(query)
            .map { Resource.success<ResultType?>(it) }
            .catch { t ->
                val clearLocalResult = binder.remove(query)
                clearLocalResult?.let { binder.store(query, clearLocalResult) }
                emitAll(flowOf(Resource.success<ResultType?>(clearLocalResult)))
            }
}
