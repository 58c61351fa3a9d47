/*
 * Declares two Retrofit suspend endpoints that POST analytics track events as JSON. One takes a
 * TrackEventV1 body and the other a TrackEventV2 body, each on its own path.
 */
package com.brilatix.app.data.track.services

import com.brilatix.app.data.track.entities.v1.TrackEventV1
import com.brilatix.app.data.track.entities.v2.TrackEventV2

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface TrackApiService {

    @Headers("Content-Type: application/json")
    @POST("api/analytics/v2/track")
    suspend fun sendTrackEventV1(@Body trackEvent: TrackEventV1)

    @Headers("Content-Type: application/json")
    @POST("api/analytics/v2/tracking/track")
    suspend fun sendTrackEventV2(@Body trackEvent: TrackEventV2)
}
