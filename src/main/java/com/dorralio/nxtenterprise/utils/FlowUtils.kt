/*
 * Helpers for flows of MvRx Async values. Fail items and thrown exceptions can be converted back
 * and forth, so the standard retry operator can re-run upstream when a Fail arrives. There is also
 * a takeUntil and a collector that runs a side effect on each item.
 */
package com.dorralio.nxtenterprise.utils

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.transformWhile

/**
 * An exception from upstream ends the flow with one final Fail item.
 */
fun <T> Flow<Async<T>>.exceptionsToFails(): Flow<Async<T>> =
  this.catch { emit(Fail(it)) }

fun <T> Flow<Async<T>>.failsToExceptions(): Flow<Async<T>> =
  this.map {
    when (it) {
      is Fail -> throw it.error
      else -> it
    }
  }

/**
 * A Fail restarts upstream collection after intervalMs, up to retries times. After that the error
 * comes out as a Fail item.
 */
fun <T> Flow<Async<T>>.retry(retries: Long, intervalMs: Long): Flow<Async<T>> =
  this
    .failsToExceptions()
    .retry(retries) {
      delay(intervalMs)
      true
    }
    .exceptionsToFails()

// Emits every value up to and including the first one for which pred holds, then stops collecting.
fun <T> Flow<T>.takeUntil(pred: (T) -> Boolean): Flow<T> =
  this.transformWhile {
    emit(it)
    !pred(it)
  }

suspend fun <T> Flow<T>.toListWithSideEffect (sideEffect: (T) -> Unit): List<T> {
  val result = mutableListOf<T>()

  // sideEffect runs before the item is stored. The list is returned only when the flow completes.
  collect {
    sideEffect(it)
    result.add(it)
  }

  return result
}
