/*
 * Fails OkHttp calls early when the device reports no network by throwing NoConnectivityException
 * before the chain proceeds; otherwise it forwards the request unchanged.
 */
package com.brilatix.core.interceptors

import android.content.Context
import com.brilatix.core.data.exception.NoConnectivityException
import com.brilatix.core.utils.extensions.isNetworkAvailable
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class NetworkConnectionInterceptor(private val context: Context) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The check runs on every request, so losing connection fails the next call.
        if (!context.isNetworkAvailable()) {
            throw NoConnectivityException()
        }
        val builder = chain.request().newBuilder()
        return chain.proceed(builder.build())
    }
}
