/*
 * Declares a Retrofit GET whose address is supplied on each call through @Url rather than fixed in
 * the annotation.
 */
package com.brilatix.app.data.webidentity.services

import com.brilatix.app.data.webidentity.entities.ConfigData
import retrofit2.http.GET
import retrofit2.http.Url

interface WebViewConfigApiService {
    @GET
    suspend fun getWebViewConfig(
        @Url requestUrl: String,
    ): ConfigData
}
