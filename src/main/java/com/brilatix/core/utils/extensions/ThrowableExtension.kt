/*
 * Classifies failures from network calls as connectivity errors or as specific Retrofit HTTP
 * status codes. A null throwable matches none of them.
 */
package com.brilatix.core.utils.extensions

import com.brilatix.core.data.exception.NoConnectivityException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

fun Throwable?.isConnectionError(): Boolean {
    return this is UnknownHostException || this is SocketTimeoutException || this is NoConnectivityException
}

fun Throwable?.isHttpAuthOrBadGateway(): Boolean {
    // Matches HTTP 403 or 502 answers only.
    return this is HttpException && (code() == 403 || code() == 502)
}

/**
 * True only for an HTTP 401 answer.
 */
fun Throwable?.isUnauthorizedError(): Boolean {
    return this is HttpException && code() == 401
}
