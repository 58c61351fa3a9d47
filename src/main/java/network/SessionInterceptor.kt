package network

import com.ixbenia.sdk.core.di.SessionDependency
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the session's bearer token to requests that carry no Authorization header of their own.
 */
internal class SessionInterceptor(private val dependency: SessionDependency) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = dependency.token
        if (token.isNullOrEmpty() || request.header("Authorization") != null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
