/*
 * Classifies a throwable by matching an HttpException status against each constant's code list in
 * declaration order.
 */
package com.brilatix.entities.jwt

import retrofit2.HttpException

enum class SsoAuthFailureType(val httpErrorCodes: Array<Int>) {
    EMAIL_MISMATCH(arrayOf(400)),
    UNKNOWN(arrayOf());

    companion object {
        fun fromThrowable(e: Throwable?): SsoAuthFailureType {
            return if (e is HttpException) {
                // A 400 gives EMAIL_MISMATCH; other codes, null or non-HTTP errors give UNKNOWN.
                values().firstOrNull {
                    e.code() in it.httpErrorCodes
                } ?: UNKNOWN
            } else UNKNOWN
            // otherwise go with the default
        }
    }
}
