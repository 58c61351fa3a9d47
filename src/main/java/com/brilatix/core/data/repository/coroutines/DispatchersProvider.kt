/*
 * Lets callers obtain the main and IO dispatchers through an injected instance instead of
 * referencing Dispatchers directly.
 */
package com.brilatix.core.data.repository.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

interface DispatchersProvider {
    fun mainDispatcher(): MainCoroutineDispatcher
    fun ioDispatcher(): CoroutineDispatcher
}
