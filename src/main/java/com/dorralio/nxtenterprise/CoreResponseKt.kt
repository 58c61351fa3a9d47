/*
 * Helpers that turn a list of responses into plain data or into one combined response.
 */
package com.dorralio.nxtenterprise

/**
 * Entries that are not Success are dropped without notice.
 */
fun <T> List<CoreResponse<T>>.filterAndUnwrap(): List<T> =
    filterIsInstance<CoreResponse.Success<T>>().map { it.data }

tailrec fun <T> List<CoreResponse<T>>.sequence(): CoreResponse<List<T>> =
    if (this.isEmpty()) {
        CoreResponse.Success(listOf())
    } else {
        // Each head goes in front of the combined rest, so the list keeps its order.
        first().flatMap { head ->
            drop(1).sequence().map { listOf(head) + it }
        }
    }
