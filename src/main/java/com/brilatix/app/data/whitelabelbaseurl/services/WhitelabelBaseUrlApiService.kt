/*
 * Declares a Retrofit GET for the runtime config JSON, returned as an unparsed ResponseBody.
 */
package com.brilatix.app.data.whitelabelbaseurl.services

import okhttp3.ResponseBody

import retrofit2.http.GET

interface WhitelabelBaseUrlApiService {
  @GET("whitelabel_runtime_config.json")
  suspend fun getWhitelabelBaseUrl(): ResponseBody
}
