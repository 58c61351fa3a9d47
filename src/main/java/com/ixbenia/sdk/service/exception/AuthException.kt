package com.ixbenia.sdk.service.exception

/**
 * An authentication failure reported by the service; [code] is the message id it came with.
 */
class AuthException(val code: Int) : Exception("Authentication failed (code=$code)")
