/*
 * Wraps coroutine launching, context switching and exception handling around app-provided
 * dispatchers. When the AppSession dependencies cannot be read, it falls back to the standard Main
 * and IO dispatchers. The launch helpers pick a scope (a lifecycle owner, a ViewModel, or
 * launchInScope) and start the block on one of those two contexts. The invokeCatching family runs
 * suspend functions that already return CoreResponse and turns any thrown Exception into
 * CoreResponse.Error, so callers handle a single result type. Task.toCoreResponse bridges a
 * callback-based Play services Task into a suspending CoreResponse.
 */
package com.dorralio.nxtenterprise.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.zensarix.reactive.launchInScope
import com.dorralio.nxtenterprise.CoreResponse
import com.dorralio.nxtenterprise.lsmodules.AppSession
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Any Exception while reading the dependencies, such as an uninitialised session, yields
 * Dispatchers.Main, and the lookup is repeated on every call.
 */
internal fun getDefaultContextOrMain(): CoroutineContext =
    try {
        AppSession.appDependencies.defaultCoroutineContext
    } catch(e: Exception) {
        Dispatchers.Main
    }

/**
 * This is a getter, so the dependency is looked up on each access rather than cached, and a
 * failure falls back to Dispatchers.IO.
 */
val ioContext: CoroutineContext get() =
    try {
        AppSession.appDependencies.ioDispatcher
    } catch(e: Exception) {
        Dispatchers.IO
    }

/**
 * Only Exception is caught, so an Error thrown by the block still propagates to the caller.
 */
suspend fun <Output> (suspend () -> CoreResponse<Output>).invokeCatching(): CoreResponse<Output> {
    return try {
        this()
    } catch(e: Exception) {
        CoreResponse.Error(e)
    }
}

fun launchCoroutineOnIO(block: suspend CoroutineScope.() -> Unit): Job =
    launchInScope(ioContext, block)

fun launchCoroutineOnMain(block: suspend CoroutineScope.() -> Unit): Job =
    launchInScope(getDefaultContextOrMain(), block)

/**
 * One async is started per element in scope before any is awaited, so the calls run concurrently;
 * results keep the input order, an empty list gives an empty list, and awaitAll throws as soon as
 * one call fails.
 */
suspend inline fun<T, U> List<T>.mapAsync(
    scope: CoroutineScope,
    crossinline f: suspend (T) -> U
): List<U> = map { scope.async { f(it) } }.awaitAll()

suspend fun <T> Task<T>.toCoreResponse(): CoreResponse<T> {
    val deferredResult = CompletableDeferred<CoreResponse<T>>()

    // Both listeners are attached before the await, and CompletableDeferred keeps only the first
    // completion.
    addOnSuccessListener {
        deferredResult.complete(CoreResponse.Success(it))
    }

    // A failure with no message that is not an ApiException becomes Error("", -1), while an
    // ApiException with status code 7 gives code 7.
    addOnFailureListener {
        deferredResult.complete(
                CoreResponse.Error(
                        it.message ?: "",
                        (it as? ApiException)?.statusCode
                                ?: -1
                )
        )
    }

    // Only the waiting moves to the IO context; the listeners themselves run wherever the Task
    // delivers its callbacks.
    return withIoContext {
        deferredResult.await()
    }

}
suspend fun <T> withIoContext(block: suspend CoroutineScope.() -> T): T =
    withContext(ioContext, block)

suspend fun <T> withMainContext(block: suspend CoroutineScope.() -> T): T =
    withContext(getDefaultContextOrMain(), block)

/**
 * The job is tied to lifecycleScope, so it is cancelled when the owner is destroyed.
 */
fun LifecycleOwner.launchCoroutineOnMain(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(getDefaultContextOrMain(), block = block)

fun LifecycleOwner.launchCoroutineOnIO(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(ioContext, block = block)

/**
 * viewModelScope cancels this job when the ViewModel is cleared.
 */
fun ViewModel.launchCoroutineOnMain(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(getDefaultContextOrMain(), block = block)

fun ViewModel.launchCoroutineOnIO(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(ioContext, block = block)

/**
 * Uses the same catch-and-wrap rule as the no-argument form and passes the arguments straight
 * through.
 */
suspend fun <Input, Output> (suspend (Input) -> CoreResponse<Output>).invokeCatching(input: Input): CoreResponse<Output> {
    return try {
        this.invoke(input)
    } catch(e: Exception) {
        CoreResponse.Error(e)
    }
}

suspend fun <Input1, Input2, Output> (suspend (Input1, Input2) -> CoreResponse<Output>).invokeCatching(input1: Input1, input2: Input2): CoreResponse<Output> {
    return try {
        this.invoke(input1, input2)
    } catch(e: Exception) {
        CoreResponse.Error(e)
    }
}

suspend fun <Input1, Input2, Input3, Output> (suspend (Input1, Input2, Input3) -> CoreResponse<Output>).invokeCatching(input1: Input1, input2: Input2, input3: Input3): CoreResponse<Output> {
    return try {
        this.invoke(input1, input2, input3)
    } catch(e: Exception) {
        CoreResponse.Error(e)
    }
}

suspend fun <Input1, Input2, Input3, Input4, Output> (suspend (Input1, Input2, Input3, Input4) -> CoreResponse<Output>).invokeCatching(input1: Input1, input2: Input2, input3: Input3, input4: Input4): CoreResponse<Output> {
    return try {
        this.invoke(input1, input2, input3, input4)
    } catch(e: Exception) {
        CoreResponse.Error(e)
    }
}

suspend fun <Input1, Input2, Input3, Input4, Input5, Output> (suspend (Input1, Input2, Input3, Input4, Input5) -> CoreResponse<Output>).invokeCatching(input1: Input1, input2: Input2, input3: Input3, input4: Input4, input5: Input5): CoreResponse<Output> {
    return try {
        this.invoke(input1, input2, input3, input4, input5)
    } catch(e: Exception) {
        CoreResponse.Error(e)
    }
}

/**
 * Runs [block], turning any exception it throws into [CoreResponse.Error].
 */
@JvmName("invokeCatchingBlock")
suspend fun <Output> invokeCatching(block: suspend () -> CoreResponse<Output>): CoreResponse<Output> =
    block.invokeCatching()
