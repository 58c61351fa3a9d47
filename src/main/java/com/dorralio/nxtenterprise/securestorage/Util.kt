/*
 * Helpers for random salt bytes and UTF-8 conversion between String and ByteArray.
 */
package com.dorralio.nxtenterprise.securestorage

import java.security.SecureRandom

internal const val SALT_LENGTH = 16

/**
 * Fills length bytes from a new SecureRandom.
 */
internal fun generateSalt(length: Int): ByteArray {
    val bytes = ByteArray(length)
    SecureRandom().nextBytes(bytes)
    return bytes
}

internal fun String.toBytesUtf8() = this.toByteArray(Charsets.UTF_8)
internal fun ByteArray.toStringUtf8() = String(this, Charsets.UTF_8)
