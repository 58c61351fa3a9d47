/*
 * Passes an exception and its message to an implementation for logging.
 */
package com.brilatix.core.di

interface EmbraceEventsListener {
    fun logException(message: String, throwable: Throwable)
}
