/*
 * Appends a lang query parameter to each request URL unless the URL already carries one, in which
 * case the request passes through unchanged. The value is the saved language code, or the default
 * locale's language tag when none is saved, lowercased with the default locale, so en-US becomes
 * en-us.
 */
package com.brilatix.app.interceptors

import android.content.SharedPreferences
import com.brilatix.core.utils.extensions.getSavedLanguage
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class LanguageParameterInterceptor(private val preferences: SharedPreferences) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequestUrl: HttpUrl = chain.request().url
        //if query already exist dont add one and make normal request
        if (originalRequestUrl.queryParameter(Query.REQUEST_LANGUAGE_QUERY) != null) {
            return chain.proceed(chain.request())
        } else {
            //add param to request and send out a new request
            val requestUrlBuilder: HttpUrl.Builder = originalRequestUrl.newBuilder()
            val languageCode =
                    preferences.getSavedLanguage()?.languageCode
                            ?: Locale.getDefault().toLanguageTag()

            val url = requestUrlBuilder
                .addQueryParameter(
                    Query.REQUEST_LANGUAGE_QUERY,
                    languageCode.lowercase(Locale.getDefault())
                )
                .build()
            return chain.proceed(chain.request().newBuilder().url(url).build())
        }
    }

    private object Query {
        const val REQUEST_LANGUAGE_QUERY = "lang"
    }
}
