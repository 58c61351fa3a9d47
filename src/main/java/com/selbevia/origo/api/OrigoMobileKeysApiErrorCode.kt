// The result code of an SDK server call (missing from the tree; written from
// EligibilityResponseListener, its caller): made from the HTTP status (-1: no answer).
package com.selbevia.origo.api

class OrigoMobileKeysApiErrorCode private constructor(val httpStatus: Int) {
    companion object {
        @JvmStatic
        fun origoApiErrorCode(httpStatus: Int): OrigoMobileKeysApiErrorCode = OrigoMobileKeysApiErrorCode(httpStatus)
    }
}
