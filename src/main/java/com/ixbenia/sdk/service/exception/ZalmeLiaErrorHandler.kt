package com.ixbenia.sdk.service.exception

/**
 * Turns the HTTP status of a failed API call into the message sent back to the client.
 */
internal object ZalmeLiaErrorHandler {
    fun messageForHttpStatus(code: Int): String = when (code) {
        400 -> "Bad request"
        401 -> "Unauthorized"
        403 -> "Forbidden"
        404 -> "Not found"
        409 -> "Conflict"
        422 -> "Unprocessable entity"
        429 -> "Too many requests"
        in 500..599 -> "Server error ($code)"
        else -> "Unexpected error ($code)"
    }
}
