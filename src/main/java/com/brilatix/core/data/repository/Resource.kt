/*
 * Immutable wrapper pairing a status with optional data and error. The internal constructor routes
 * outside callers through three factories, which fix the status and leave the error null except
 * for ERROR.
 */
package com.brilatix.core.data.repository

data class Resource<ResultType> internal constructor(
    val status: Status,
    val data: ResultType?,
    val error: Throwable?
) {

    companion object {
        fun <Type> success(data: Type?): Resource<Type> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <Type> loading(data: Type?): Resource<Type> {
            return Resource(Status.LOADING, data, null)
        }

        /**
         * Data defaults to null, but an error result can still carry data when it is given.
         */
        fun <Type> error(throwable: Throwable?, data: Type? = null): Resource<Type> {
            return Resource(Status.ERROR, data, throwable)
        }
    }
}
