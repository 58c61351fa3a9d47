/*
 * Holds an error and, when invoked inside a coroutine scope, passes it to the stored callback.
 */
package com.brilatix.modules.splash.v1.presenter

import kotlinx.coroutines.CoroutineScope

private class CachedHomeScreenFailure(
    private val callback: (Throwable) -> Unit,
    private val error: Throwable
) {
    suspend fun CoroutineScope.invoke() {
        callback(error)
    }
}
