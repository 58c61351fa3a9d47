/*
 * Retrofit endpoint that POSTs a mini-app request as JSON, addressed by API version and mini-app
 * name.
 */
package com.brilatix.miniappsdk.services

import com.brilatix.miniappsdk.data.api.entities.MiniAppRequestBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MiniAppProxyService {

    @Headers("Accept: application/json; charset=utf-8",
            "Accept-Encoding: gzip",
            "Content-Type: application/json; charset=utf-8")
    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL; every entry of the headers map is added as a request header.
     */
    @POST("/{version}/{miniapp_name}")
    suspend fun submitProxyRequest(
            @Path("version") version: String,
            @Path("miniapp_name") miniAppName: String,
            @Query("hqo-trace-id") hqoTraceId: String,
            @Header("hqo-authorization") userAccessToken: String,
            @Body requestBody: MiniAppRequestBody,
            @HeaderMap headers: MutableMap<String, String>
    ): Any
}
