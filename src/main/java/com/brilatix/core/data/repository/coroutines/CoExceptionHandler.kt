/*
 * Coroutine context element acting as a CoroutineExceptionHandler that only logs uncaught
 * exceptions at debug level. It registers under the handler key, so adding it to a context
 * installs it as the handler.
 */
package com.brilatix.core.data.repository.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class CoExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The exception is swallowed after logging and is not rethrown.
        Timber.d(exception, "Handling uncaught exception in coroutine")
    }
}
