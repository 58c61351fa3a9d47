package com.dorralio.livesafesdk.utils

import com.dorralio.nxtenterprise.CoreResponse

import kotlinx.coroutines.CompletableDeferred

import rx.Observable

/**
 * Suspend function that waits for an observable to emit, and returns a [CoreResponse] instance
 * @return the [CoreResponse] instance encapsulating the value returned by the observable
 */
suspend fun <T> Observable<T>.await(): CoreResponse<T> {
  // Every outcome completes the deferred, so stream errors, and a stream that completes without an
  // item, come back as CoreResponse.Error instead of being thrown. Only the first completion counts.
  val deferred = CompletableDeferred<CoreResponse<T>>()

  this.subscribe(
      {
        deferred.complete(CoreResponse.Success(it))
      },
      {
        deferred.complete(CoreResponse.Error(it))
      },
      {
        deferred.complete(CoreResponse.Error(NoSuchElementException("Observable completed without emitting an item")))
      }
  )

  return deferred.await()
}
