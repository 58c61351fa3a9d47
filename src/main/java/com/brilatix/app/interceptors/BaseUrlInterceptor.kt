/*
 * Redirects each outgoing request to the host, scheme and port of a base URL read from shared
 * preferences on every call, keeping the original path and query. The selected environment's URL
 * wins over the selected farm's URL, which wins over a stored whitelabel URL, with a fixed default
 * last.
 */
package com.brilatix.app.interceptors

import android.content.Context
import android.content.SharedPreferences
import app.lorrerix.ProviderApiHelper
import com.brilatix.entities.farm.EnvironmentEntity
import com.brilatix.entities.farm.FarmEntity
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class BaseUrlInterceptor(context: Context, private val sharedPreferences: SharedPreferences) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        with(sharedPreferences) {
            val mainEnv = getString(
                "selected_environment",
                null
            )?.let { ProviderApiHelper.parseJson(it, EnvironmentEntity::class.java) }

            val farm = getString(
                "selected_farm",
                null
            )?.let { ProviderApiHelper.parseJson(it, FarmEntity::class.java) }
            val whitelabelUrl = getString("whitelabelBaseUrl", null)

            // If the chosen string does not parse as an HTTP or HTTPS URL, toHttpUrlOrNull returns
            // null and the request goes out unchanged.
            val baseUrl =
                (mainEnv?.url ?: farm?.url ?: whitelabelUrl ?: "https://www.officeapp.example").toHttpUrlOrNull()

            var request = chain.request()
            baseUrl?.let {
                val host = it.host
                val scheme = it.scheme
                val port = it.port

                val newUrl = chain.request().url.newBuilder().apply {

                    if (host.isNotBlank()) {
                        host(host)
                    }

                    if (scheme.isNotBlank()) {
                        scheme(scheme)
                    }

                    if (port in 1..65535) {
                        port(port)
                    }
                }.build()

                request = chain.request().newBuilder()
                    .url(newUrl)
                    .build()
            }

            chain.proceed(request)
        }
}
