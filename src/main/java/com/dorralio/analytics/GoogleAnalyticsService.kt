package com.dorralio.analytics

import okhttp3.ResponseBody
import retrofit2.http.POST
import retrofit2.http.QueryMap
import rx.Observable

/**
 * The Measurement Protocol endpoint of Google Analytics: one hit per call, its fields in the query.
 */
interface GoogleAnalyticsService {
    @POST("collect")
    fun sendAnalytics(@QueryMap hit: Map<String, String>): Observable<ResponseBody>
}
