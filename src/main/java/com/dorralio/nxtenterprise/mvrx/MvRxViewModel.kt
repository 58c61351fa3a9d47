/*
 * Base view model that holds MvRx state and adds coroutine helpers around it. The member withState
 * calls queue their block behind pending setState reducers, so advanceState and launchWithState
 * see state after earlier updates, while getState and runState read current state synchronously
 * through the top-level withState.
 */
package com.dorralio.nxtenterprise.mvrx

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.dorralio.nxtenterprise.lsmodules.AppSession
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * MvRx view model implementation.
 */
abstract class MvRxViewModel<S: MvRxState>(initialState: S): BaseMvRxViewModel<S>(initialState, debugMode = false) {

    @VisibleForTesting
    var stateListener: ((state: S) -> Unit)? = null

    suspend fun advanceState() {
        // The deferred completes only when the queued withState block runs, so awaiting it waits
        // until earlier setState calls have been applied.
        val deferred = CompletableDeferred<S>()
        withState {
            deferred.complete(it)
        }
        deferred.await()
    }

    /**
     * Sets the state to [Loading], then to [Success] for every value the flow emits.
     */
    suspend fun <T> Flow<T>.execute(stateReducer: S.(result: Async<T>) -> S) {
        setState { stateReducer(Loading()) }
        // Each emission runs the reducer again with Success; an exception from the flow ends
        // collect and propagates to the caller, leaving the last state set.
        collect {
            setState { stateReducer(Success(it)) }
        }
    }

    fun getState(): S {
        return withState(this) { state ->
            return@withState state
        }
    }

    /**
     * Launches [block] on the IO dispatcher of [AppSession]'s app dependencies.
     */
    fun launchIO(block: suspend () -> Unit): Job {
        return viewModelScope.launch(AppSession.appDependencies.ioDispatcher) {
            block()
        }
    }


    /**
     * Launches [block] in [viewModelScope] with the current state.
     */
    fun launchWithState(
        context: CoroutineContext = viewModelScope.coroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend (S) -> Unit
    ) {
        // State is captured when this queued block runs, so block keeps that snapshot even if
        // state changes later.
        withState { state ->
            viewModelScope.launch(context, start) {
                block(state)
            }
        }
    }

    fun <R> runState(block: (S) -> R): R {
        return withState(this) { block(it) }
    }
}
