package com.dorralio.nxtenterprise.network

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.zensarix.reactive.MultiSubject
import com.dorralio.nxtenterprise.CoreResponse
import com.dorralio.nxtenterprise.LsBackoffPolicy
import com.dorralio.nxtenterprise.lsmodules.AppSession
import com.dorralio.nxtenterprise.utils.PaginatedResponse
import com.dorralio.nxtenterprise.utils.lastPageReached
import com.dorralio.nxtenterprise.utils.PaginationRequest
import com.dorralio.nxtenterprise.utils.invokeCatching
import com.dorralio.nxtenterprise.utils.launchCoroutineOnIO
import com.dorralio.nxtenterprise.utils.takeUntil
import com.dorralio.nxtenterprise.utils.withIoContext
import kotlin.sequences.generateSequence
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion

/**
 * Default page size for paginated requests.
 */
const val DEFAULT_ITEMS_PER_PAGE = 50

/**
 * Basic read operator
 * Attempts to read and return data from storage
 * If data is not available it retrieves it from the network and returns it
 */
fun <I, O> read(
    storage: (suspend (input: I) -> CoreResponse<O>)? = null,
    network: (suspend (input: I) -> CoreResponse<O>)? = null
): suspend (input: I) -> CoreResponse<O> {
    return { input ->
        val storageResponse: CoreResponse<O>? = storage?.invoke(input)
        when (storageResponse) {

            // Data found in storage, return immediately
            is CoreResponse.Success -> {
                storageResponse
            }

            // Failure happened, retrieve data from network if possible
            else -> {
                // Used when storage is null or its response is not a Success. If network is also
                // null, this becomes an Error.
                network?.invoke(input) ?: CoreResponse.Error("No Network or successful storage")
            }
        }
    }
}

fun <I, O> getFromStorageOrRequestAndSave(
    network: (suspend (input: I) -> CoreResponse<O>),
    storage: (suspend (input: I) -> CoreResponse<O>)? = null,
    save: (suspend (newData: O) -> CoreResponse<O>)? = null
): suspend (input: I) -> CoreResponse<O> {
    return { input ->
        val storageResponse: CoreResponse<O>? = storage?.invoke(input)
        when (storageResponse) {

            // Data found in storage, return immediately
            is CoreResponse.Success -> {
                CoreResponse.Success(storageResponse.data)
            }

            // Failure happened, retrieve data from network
            else -> {
                val networkResponse = network(input)

                when (networkResponse) {
                    // Network call was successful, attempt to save and return data
                    is CoreResponse.Success -> {
                        // Attempt to save data
                        save?.invoke(networkResponse.data) ?: CoreResponse.Success(networkResponse.data)
                    }
                    // Network call failed, return failure
                    else -> CoreResponse.Error("Network failed")
                }
            }
        }
    }
}

fun <I, O> requestAndSaveDataOrFail(
    network: (suspend (newData: I) -> CoreResponse<O>),
    save: ((newData: O) -> CoreResponse<O>)? = null

): suspend (newData: I) -> CoreResponse<O> {
    return { input ->
        val networkResponse = network(input)
        when (networkResponse) {
            is CoreResponse.Success -> save?.invoke(networkResponse.data) ?: CoreResponse.Success(networkResponse.data)
            else -> CoreResponse.Error("Network failed")
        }
    }
}

fun <I, O> (suspend (input: I) -> CoreResponse<O>).applyBackoff(
    backoffPolicy: LsBackoffPolicy = AppSession.appDependencies.defaultBackoffPolicy
): suspend (input: I) -> CoreResponse<O> {
    return { input ->
        val result = this@applyBackoff.invoke(input)
        // Only a Success ends retrying; any other response goes on to the backoff step.
        if (result is CoreResponse.Success) {
            result
        } else {
            backoffPolicy.next()?.let {
                // Waits with the current policy's first delay, then retries under the policy
                // returned by next(). Once next() returns null, the last failed response is
                // returned unchanged.
                delay(backoffPolicy.delays[0])
                this@applyBackoff.applyBackoff(it).invoke(input)
            } ?: result
        }
    }
}

//region Flows

// Nothing in storage, do request, save and return
fun <T> flowGetAndSave(get: suspend () -> CoreResponse<T>, save: suspend (T) -> Unit): Flow<Async<T>> {
    return flow {
        emit(Loading())
        val result = get.invokeCatching()
        val mvrxResult = when (result) {
            is CoreResponse.Success -> {
                // Save finishes before Success is emitted, so collectors observe the data already
                // stored.
                save(result.data)
                Success(result.data)
            }
            is CoreResponse.Error -> result.toMvrxFail()
        }
        emit(mvrxResult)
    }
}

fun <T> flowRetrieveGetAndUpdate(getFromStorage: suspend () -> T?, save: suspend (T) -> Unit, getFromNetwork: suspend () -> CoreResponse<T>): Flow<Async<T>> {
    return flow {
        emit(Loading())
        // Loading carries the cached value so it can be shown while the network request runs.
        getFromStorage()?.let { emit(Loading(it)) }

        val responseFromNetwork = getFromNetwork.invokeCatching()
        emit(responseFromNetwork.toAsync(save))
    }
}

fun <T> flowRetrieveGetAndUpdateIncremental(getFromStorage: suspend () -> T?, save: suspend (T) -> Unit, getFromNetworkIncremental: Flow<CoreResponse<T>>): Flow<Async<T>> {
    return flow {
        // Only the most recent response is kept, so intermediate pages or updates never reach
        // collectors; just the final one is converted and emitted.
        var result: CoreResponse<T>? = null
        emit(Loading())
        getFromStorage()?.let { emit(Loading(it)) }
        getFromNetworkIncremental
                .onCompletion {
                    // Normal completion: if the source emitted nothing, collectors see only the
                    // Loading states.
                    if (it == null) {
                        result?.let {
                            emit(it.toAsync(save))
                        }
                    } else {
                        // The source threw, so its exception is emitted as Fail instead of any
                        // kept response.
                        emit(Fail(it))
                    }
                }
                .collect { nextResponse ->
                    result = nextResponse
                }
    }
}

fun <T : PaginatedResponse, U> flowRetrieveGetAndUpdatePaginated(getFromStorage: suspend () -> U?, save: suspend (U) -> Unit, getFromNetwork: suspend (pagination: PaginationRequest) -> CoreResponse<T>, getDataFromResponse: (T) -> U, itemsPerPage: Int = DEFAULT_ITEMS_PER_PAGE): Flow<Async<U>> {
    return flowRetrieveGetAndUpdateIncremental<U>(
            getFromStorage, save, getFromNetwork.let {
        // Requests pages 0, 1, 2, and so on, each with itemsPerPage items from offset
        // pageNumber * itemsPerPage. A successful page with lastPageReached stops paging, and so
        // does an Error.
        generateSequence(0) { last -> last + 1 }
                .asFlow()
                .map { pageNumber ->
                    val paginationRequest = PaginationRequest(pageNumber * itemsPerPage, itemsPerPage)
                    invokeCatching { getFromNetwork(paginationRequest) }
                }
                .takeUntil { it is CoreResponse.Error || (it is CoreResponse.Success && it.data.lastPageReached) }
    }.map {
        when (it) {
            is CoreResponse.Success -> {
                // Each page is mapped on its own, and only the last mapped page is emitted as the
                // result.
                val newData = getDataFromResponse(it.data)
                CoreResponse.Success(newData)
            }
            is CoreResponse.Error -> it.cast<U>()
        }
    })
}

//endregion

//region MultiSubjects

fun <T> getAsSubjectFromStorageOrNetworkAndUpdateStorage(getFromStorage: suspend () -> T?, save: suspend (T) -> Unit, getFromNetwork: suspend () -> CoreResponse<T>): MultiSubject<CoreResponse<T>> {
    val subject = MultiSubject<CoreResponse<T>>(null)

    // Launch a coroutine to fetch from storage/network and update, not suspending this thread to do so
    launchCoroutineOnIO {
        // first get from storage
        getFromStorage()?.let {
            // The stored value is pushed first, and the network response follows as a second
            // value.
            subject.push(CoreResponse.Success(it))
        }

        val networkResponse = getFromNetwork()
        subject.push(networkResponse)

        // Attempt to save data from network if successful
        if (networkResponse is CoreResponse.Success) save(networkResponse.data)

        // Don't forget to call onCompleted() when finished
        subject.unsubscribeAll()
    }

    return subject
}
//endregion

//region Coroutines

suspend fun <T> getFromStorageOrNetworkAndUpdateStorage(getFromStorage: suspend () -> T?, save: suspend (T) -> Unit, getFromNetwork: suspend () -> CoreResponse<T>): CoreResponse<T> {
    return withIoContext {

        // first get from storage
        getFromStorage()?.let {
            // A stored value skips the network call completely.
            return@withIoContext CoreResponse.Success(it)
        }

        // now get from network
        (getFromNetwork()).also {
            // Attempt to save data from network if successful
            if (it is CoreResponse.Success) save(it.data)
        }
    }
}
//endregion

suspend fun <T> CoreResponse<T>.toAsync(onSuccess: suspend (T) -> Unit): Async<T> {
    val xResult = when (this) {
        is CoreResponse.Success -> {
            // onSuccess runs before wrapping, so an exception it throws propagates and no Async is
            // returned.
            onSuccess(data)
            Success(data)
        }
        is CoreResponse.Error -> toMvrxFail()
    }
    return xResult
}
