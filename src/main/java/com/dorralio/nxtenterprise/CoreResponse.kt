package com.dorralio.nxtenterprise

import com.airbnb.mvrx.Fail
import timber.log.Timber

sealed class CoreResponse<out T>{

    /** If the item being operated on is valid, apply function [block] to it. */
    fun doIfSuccessful(
        logError: Boolean = true,
        logTag: String? = null,
        block: (value: T) -> Unit
    ) {
        // Errors never run block; unless logError is false they are logged at wtf level, under
        // logTag when one is given.
        when (this) {
            is Success -> block(this.data)
            is Error ->
                if (logError) {
                    when (logTag) {
                        null -> Timber.wtf(toString())
                        else -> Timber.tag(logTag).wtf(toString())
                    }
                } else {
                }
        }
    }

    /** If the item being operated on is valid, apply suspending function [block] to it. */
    suspend fun doIfSuccessfulSuspending(
        logError: Boolean = true,
        logTag: String? = null,
        block: suspend (value: T) -> Unit
    ) {
        // Same rules as doIfSuccessful: block runs only on Success, and an Error is logged at wtf
        // level unless logError is false.
        when (this) {
            is Success -> block(this.data)
            is Error ->
                if (logError) {
                    when (logTag) {
                        null -> Timber.wtf(toString())
                        else -> Timber.tag(logTag).wtf(toString())
                    }
                } else {
                }
        }
    }

    /**
     * If the item being operated on is valid, apply function [f] to it and return the resulting
     * [CoreResponse]. Similar to [map], but [map] will always return `Success` if [this] is
     * `Success`. Use `flatMap` if [f] might return an `Error` or if [f] returns a
     * [CoreResponse].
     */
    fun <S> flatMap(f: (T) -> CoreResponse<S>): CoreResponse<S> = when (this) {
        is Success -> f(this.data)
        is Error -> this.cast()
    }

    /**
     * If the item being operated on is valid, apply suspending function [f] to it and return the
     * resulting [CoreResponse]. Similar to [map], but [map] will always return `Success` if [this] is
     * `Success`. Use `flatMapSuspending` if [f] might return an `Error` or if [f] returns a
     * [CoreResponse].
     */
    suspend fun <S> flatMapSuspending(f: suspend (T) -> CoreResponse<S>): CoreResponse<S> =
        when (this) {
            is Success -> f(this.data)
            is Error -> this.cast()
        }

    /** If the item being operated on is valid, apply function [f] to it. */
    fun <S> map(f: (T) -> S): CoreResponse<S> = when (this) {
        is Success -> Success(f(this.data))
        is Error -> this.cast()
    }

    /**
     * If the item being operated on is valid, apply function [f] to it. An exception thrown by [f]
     * becomes an `Error` carrying the exception's message.
     */
    fun <S> mapCatching(f: (T) -> S): CoreResponse<S> = flatMap { value ->
        try {
            Success(f(value))
        } catch (e: Exception) {
            // Only Exception is caught, so a Throwable that is not an Exception still propagates.
            // A null exception message becomes an empty Error message.
            Error<S>(e.message ?: "")
        }
    }

    /**
     * If the item being operated on is valid, apply suspending function [f] to it. An exception
     * thrown by [f] becomes an `Error` carrying the exception's message.
     */
    suspend fun <S> mapCatchingSuspending(f: suspend (T) -> S): CoreResponse<S> = flatMapSuspending { value ->
        try {
            Success(f(value))
        } catch (e: Exception) {
            Error<S>(e.message ?: "")
        }
    }

    /** If the item being operated on is valid, apply suspending function [f] to it. */
    suspend fun <S> mapSuspending(f: suspend (T) -> S): CoreResponse<S> = when (this) {
        is Success -> Success(f(this.data))
        is Error -> this.cast()
    }

    /**
     * A Success holding null also yields null, so the result cannot tell that apart from an Error.
     */
    fun toNullable() = when (this) {
        is Success -> data
        is Error -> null
    }

    /**
     * Models a successful result holding [data].
     */
    class Success<out T>(val data: T) : CoreResponse<T>() {
        /**
         * Success values are equal when their data are equal. Null data hashes to 0.
         */
        override fun equals(other: Any?) = other is Success<*> && data == other.data

        override fun hashCode() = data.hashCode()

        override fun toString() = "CoreResponse.Success: $data"
    }

    /**
     * Models a failed operation.
     *
     * @param message describes the failure. When built from a [Throwable], it contains the
     * throwable's class name and message.
     * @param code the error code, or `-1` when there is none.
     * @param throwable the cause of the failure, if any.
     */
    class Error<out T>(
        val message: String,
        val code: Int = -1,
        val throwable: Throwable? = null
    ) : CoreResponse<T>() {
        /**
         * The message joins the class name and the message, e.g. "java.io.IOException: timeout". A
         * null message appears as "null".
         */
        constructor(t: Throwable) : this(
            "${t::class.java.name}: ${t.message}", throwable = t
        )

        /**
         * The default code -1 is left out, e.g. "Error: timeout" versus "Error: timeout, code:
         * 404".
         */
        override fun toString() = "Error: $message" +
            when (code) {
                -1 -> ""
                else -> ", code: $code"
            }

        /**
         * The copy keeps message and code but not throwable, so toMvrxFail on it wraps the message
         * in a new RuntimeException.
         */
        fun <U> cast() = Error<U>(message, code)

        /**
         * The throwable is ignored here. That keeps equals consistent with a hashCode built from
         * the message alone.
         */
        override fun equals(other: Any?) = when (other) {
            is Error<*> -> message == other.message && code == other.code
            else -> false
        }

        override fun hashCode() = message.hashCode()

        fun toMvrxFail(): Fail<@UnsafeVariance T> = Fail(
            throwable ?: java.lang.RuntimeException(message)
        )
    }
}
