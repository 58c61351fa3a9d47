/*
 * Wraps async and launch so that the scope is passed as an argument, and adds Flow helpers.
 * emitFlow turns one suspending call into a one-item flow. The two Resource operators throw when a
 * resource reports an error, so collectors get an exception instead of an error value.
 */
package com.brilatix.core.utils.extensions

import com.brilatix.core.data.exception.TooManyRequestsException
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Runs block in the scope on the dispatcher; the Deferred holds its result or its exception.
 */
fun <T> asyncInScope(
    coroutineScope: CoroutineScope,
    context: CoroutineDispatcher,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T,
): Deferred<T> = coroutineScope.async(context = context, start = start, block = block)

fun launchInScope(
    coroutineScope: CoroutineScope,
    context: CoroutineDispatcher,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit,
): Job = coroutineScope.launch(context = context, start = start, block = block)

/**
 * The same, with the dispatcher first and the scope last, as most callers pass them.
 */
fun <T> asyncInScope(
    context: CoroutineDispatcher,
    block: suspend CoroutineScope.() -> T,
    coroutineScope: CoroutineScope,
): Deferred<T> = coroutineScope.async(context = context, block = block)

fun launchInScope(
    context: CoroutineDispatcher,
    block: suspend CoroutineScope.() -> Unit,
    coroutineScope: CoroutineScope,
): Job = coroutineScope.launch(context = context, block = block)

/**
 * The block runs again on every collection, not when the flow is built.
 */
fun <T : Any> emitFlow(block: suspend () -> T): Flow<T> =
    flow {
        emit(block.invoke())
    }

/**
 * Every ERROR resource, whatever its cause, throws TooManyRequestsException with the message and
 * the resource's error; other resources pass through unchanged, one output for each input.
 */
fun <T>Flow<Resource<T>>.failIfTooManyRequests(errorMessage: String) = flatMapLatest {
    flowOf(
        it.takeIf { it.status == Status.ERROR }
            ?.run {
                throw TooManyRequestsException(errorMessage, error)
            } ?: it
    )
}

/**
 * Rethrows the resource's own error only for ERROR status with an unauthorized error; all other
 * resources, including other errors, are emitted as they are.
 */
fun <T>Flow<Resource<T>>.failIfUnauthorized() =
    flatMapLatest { resource ->
        resource.error?.let { error ->
            if (resource.status == Status.ERROR && error.isUnauthorizedError()) {
                throw error
            }
        }
        flowOf(resource)
    }
