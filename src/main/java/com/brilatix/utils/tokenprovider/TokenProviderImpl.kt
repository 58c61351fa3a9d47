/*
 * Keeps the auth token, the refresh token and their two expiry values in SharedPreferences,
 * mirrored in atomic references that are loaded once at construction. Each setter queues the
 * preference write and then updates its reference, so getters read only memory and never touch
 * preferences. clear() resets both stores to empty strings and -1.
 */
package com.brilatix.utils.tokenprovider

import android.content.SharedPreferences
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

private const val AUTH_TOKEN_KEY = "AUTH_TOKEN"
private const val AUTH_TOKEN_EXPIRES_IN_KEY = "AUTH_TOKEN_EXPIRES_IN"
private const val REFRESH_TOKEN_KEY = "REFRESH_TOKEN"
private const val REFRESH_TOKEN_EXPIRES_IN_KEY = "REFRESH_TOKEN_EXPIRES_IN"
private const val REFRESH_TOKEN_USER_ID_KEY = "REFRESH_TOKEN_USER_ID"
private const val EMPTY = ""
/**
 * -1 marks an expiry value that was never stored or was cleared, because it is also the default
 * read when the key is absent.
 */
private const val ID_DEFAULT = -1L

class TokenProviderImpl @Inject constructor(private val preferences: SharedPreferences) : TokenProvider {

    /**
     * getString is typed as nullable even with a default, so the elvis keeps the field non-null
     * and a missing token reads as an empty string.
     */
    private val token = AtomicReference(preferences.getString(AUTH_TOKEN_KEY, EMPTY) ?: EMPTY)
    private val tokenExpiresIn = AtomicReference(preferences.getLong(AUTH_TOKEN_EXPIRES_IN_KEY, ID_DEFAULT))
    private val refreshToken = AtomicReference(preferences.getString(REFRESH_TOKEN_KEY, EMPTY) ?: EMPTY)
    private val refreshTokenExpiresIn = AtomicReference(preferences.getLong(REFRESH_TOKEN_EXPIRES_IN_KEY, ID_DEFAULT))

    override fun getToken(): String {
        return token.get()
    }

    override fun setTokenExpiresIn(expiresIn: Long) {
        // apply() writes to disk asynchronously, while the reference changes at once, so getters
        // see the new value before it is persisted.
        preferences.edit().putLong(AUTH_TOKEN_EXPIRES_IN_KEY, expiresIn).apply()
        tokenExpiresIn.set(expiresIn)
    }

    override fun getTokenExpiresIn(): Long {
        return tokenExpiresIn.get()
    }

    override fun clear() {
        // Also writes -1 under the refresh-token user id key, which has no in-memory field and is
        // read nowhere in this class.
        preferences.edit()
                .putString(AUTH_TOKEN_KEY, EMPTY)
                .putLong(AUTH_TOKEN_EXPIRES_IN_KEY, ID_DEFAULT)
                .putString(REFRESH_TOKEN_KEY, EMPTY)
                .putLong(REFRESH_TOKEN_EXPIRES_IN_KEY, ID_DEFAULT)
                .putLong(REFRESH_TOKEN_USER_ID_KEY, ID_DEFAULT)
                .apply()
        token.set(EMPTY)
        tokenExpiresIn.set(ID_DEFAULT)
        refreshToken.set(EMPTY)
        refreshTokenExpiresIn.set(ID_DEFAULT)
    }

    override fun setRefreshToken(token: String) {
        preferences.edit().putString(REFRESH_TOKEN_KEY, token).apply()
        this.refreshToken.set(token)
    }

    override fun getRefreshToken(): String  {
        return refreshToken.get()
    }

    override fun getRefreshTokenExpiresIn(): Long {
        return refreshTokenExpiresIn.get()
    }

    override fun setRefreshTokenExpiresIn(expiresIn: Long) {
        preferences.edit().putLong(REFRESH_TOKEN_EXPIRES_IN_KEY, expiresIn).apply()
        refreshTokenExpiresIn.set(expiresIn)
    }

    override fun setToken(newToken: String) {
        preferences.edit().putString(AUTH_TOKEN_KEY, newToken).apply()
        token.set(newToken)
    }
}
