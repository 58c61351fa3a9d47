/*
 * Adds a bearer token to each outgoing OkHttp request and, when a refresh token is stored, renews
 * the access token through the auth repository before sending. If the server answers 401 or 403,
 * the token is force-refreshed and the request is retried once. Token reads and refreshes run
 * under one mutex held in the companion object, so every instance of this interceptor shares it.
 * When a refresh fails for an expired refresh token or a 401/403, a local `jwt_refresh_failed`
 * broadcast carries the exception.
 */
package com.brilatix.app.interceptors

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.services.AuthRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.HttpException
import timber.log.Timber

class AuthHeaderInterceptor(
    private val context: Context,
    private val tokenProvider: TokenProvider,
    private val authRepository: AuthRepository,
    private val dispatchersProvider: DispatchersProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // An expiry of -1 or less counts as having no refresh token, as does a blank one, so the
        // plain header path is used.
        val hasRefreshToken =
            tokenProvider.getRefreshToken().isNotBlank() && tokenProvider.getRefreshTokenExpiresIn() > -1

        return if (hasRefreshToken) {
            // `intercept` is synchronous, so `runBlocking` holds the OkHttp thread while the
            // suspend token calls and the mutex wait finish.
            runBlocking {
                val newToken = resolveUpdatedToken(forceRefresh = false)
                val builder = chain.request().newBuilder()

                // A blank token means resolution failed, so the request goes out with no
                // Authorization header.
                if (newToken.isBlank()) {
                    chain.proceed(builder.build())
                } else {
                    val response = chain.proceed(builder.header("Authorization", "bearer $newToken").build())
                    // The forced refresh happens at most once per request, and the retry's
                    // response is returned whatever its code.
                    if (response.code == 403 || response.code == 401) {
                        val forceRefreshToken = resolveUpdatedToken(forceRefresh = true)

                        if (forceRefreshToken.isBlank()) {
                            response
                        } else {
                            val retryRequest = response.request.newBuilder()
                                .header("Authorization", "bearer $forceRefreshToken")
                                .build()
                            // Closes the rejected response before calling `proceed` again so its
                            // body and connection are released.
                            response.close()
                            chain.proceed(retryRequest)
                        }
                    } else {
                        response
                    }
                }
            }
        } else {
            // With no usable refresh token, the stored token is sent as it is and no refresh is
            // tried.
            val builder = chain.request().newBuilder()
            val token = tokenProvider.getToken()
            if (token.isNotBlank()) {
                builder.addHeader("Authorization", "bearer $token")
            }
            chain.proceed(builder.build())
        }
    }

    /**
     * Returns a blank string on any failure after a 1.5 s delay; only the two custom exceptions
     * trigger the broadcast, and all others are swallowed.
     */
    private suspend fun resolveUpdatedToken(forceRefresh: Boolean): String =
        try {
            getUpdatedToken(forceRefresh)
        } catch (throwable: Throwable) {
            when (throwable) {
                is RefreshTokenExpiredException, is InvalidTokenException -> {
                    Timber.d(throwable, "Unable to get updated JWT")
                    LocalBroadcastManager.getInstance(context).sendBroadcastSync(
                        Intent("jwt_refresh_failed").putExtra("jwt_refresh_fail_reason", throwable)
                    )
                }
            }
            // Basic backoff mechanism
            delay(1_500)
            ""
        }

    @Throws(RefreshTokenExpiredException::class, InvalidTokenException::class)
    private suspend fun getUpdatedToken(forceRefresh: Boolean): String =
        tokenRefreshMutex.withLock {
            // Expiries are compared with epoch milliseconds. For example, a token expiry of 1000
            // with now at 2000 counts as expired.
            val now = System.currentTimeMillis()
            val currentToken = tokenProvider.getToken()
            val isTokenExpired = tokenProvider.getTokenExpiresIn() <= now
            val isRefreshTokenExpired = tokenProvider.getRefreshTokenExpiresIn() <= now

            when {
                // Throws only when both tokens are expired; if only the access token is expired,
                // the code falls through to a refresh.
                isTokenExpired && isRefreshTokenExpired -> throw RefreshTokenExpiredException("Refresh token has expired")

                // The cached token is reused unless the refresh is forced, the token is blank, or
                // it has expired.
                !forceRefresh && currentToken.isNotBlank() && !isTokenExpired -> currentToken

                else -> withContext(context = dispatchersProvider.ioDispatcher()) {
                    try {
                        // A null token in the sign-in result becomes a blank string, which callers
                        // treat as a failure.
                        authRepository.signIn(currentToken, tokenProvider.getRefreshToken()).token ?: ""
                    } catch (throwable: Throwable) {
                        Timber.d(throwable, "Unable to refresh JWT")
                        when (throwable) {
                            is HttpException -> {
                                val errorCode = throwable.code()
                                // Any other error falls back to returning the current token, which
                                // may itself be expired.
                                if (errorCode == 401 || errorCode == 403)  {
                                    throw InvalidTokenException(message = "Unable to refresh token, HTTP status code $errorCode")
                                }
                            }
                            else -> {}
                        }
                        currentToken
                    }
                }
            }
        }

    class RefreshTokenExpiredException(message: String) : RuntimeException(message)
    class InvalidTokenException(message: String) : RuntimeException(message)

    companion object {
        /**
         * Because it lives in the companion object, concurrent refreshes from all interceptor
         * instances are serialized.
         */
        private val tokenRefreshMutex = Mutex()
    }
}
