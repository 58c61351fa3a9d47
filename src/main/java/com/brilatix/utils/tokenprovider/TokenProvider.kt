/*
 * Contract for storing and reading an auth token, a refresh token and their expiry values, and for
 * clearing them all.
 */
package com.brilatix.utils.tokenprovider

interface TokenProvider {

    fun setTokenExpiresIn(expiresIn: Long)

    fun getTokenExpiresIn(): Long

    fun getToken(): String

    fun clear()

    fun setRefreshToken(token: String)

    fun getRefreshToken(): String

    fun getRefreshTokenExpiresIn(): Long

    fun setRefreshTokenExpiresIn(expiresIn: Long)

    fun setToken(newToken: String)
}
