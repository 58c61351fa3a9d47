/*
 * Supplies STID API client settings: a base URL read from shared preferences and one OkHttp
 * logging interceptor that writes through Timber.
 */
package com.ixtarex.stidcontroller

import android.content.Context
import android.content.SharedPreferences
import com.ixtarex.stidcontroller.di.StidApiServiceInfoProvider
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

class StidApiServiceInfoProviderImpl @Inject constructor(
    context: Context,
    private val sharedPreferences: SharedPreferences
) : StidApiServiceInfoProvider {
    override fun isDebug() {}

    /**
     * Falls back to the fixed URL when macServerName is absent, and orEmpty makes the result a
     * non-null String.
     */
    override fun getBaseUrl() = sharedPreferences.getString(
        "macServerName",
        "https://stidmobile-id.com:9092"
    ).orEmpty()

    override fun getInterceptors(): List<Interceptor> {
        val logging = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                Timber.d(message)
            }
        })
        // BODY level logs headers and full request and response bodies for each call.
        logging.level = HttpLoggingInterceptor.Level.BODY
        return listOf(logging)
    }
}
